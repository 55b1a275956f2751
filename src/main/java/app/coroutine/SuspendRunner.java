package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class SuspendRunner {

    // Runs the block inside a new frame; when it suspends, the completion is reported as suspended.
    public static final Object run(Function2 block, Continuation completion) {
        ExceptionHandlingFrame frame = new ExceptionHandlingFrame(completion.getContext(), completion);
        Object res = kotlinx.coroutines.intrinsics.UndispatchedKt.startUndispatchedOrReturn(frame, frame, block);
        // The check is by identity against the marker from getCOROUTINE_SUSPENDED(). Only on a match is
        // completion passed to probeCoroutineSuspended.
        if (res == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return res;
    }
}
