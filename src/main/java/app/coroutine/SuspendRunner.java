package app.coroutine;

import c3.Continuation;
import l3.p_2;

public abstract class SuspendRunner {

    // Runs the block inside a new frame; when it suspends, the completion is reported as suspended.
    public static final Object run(p_2 block, Continuation completion) {
        ExceptionHandlingFrame frame = new ExceptionHandlingFrame(completion.getContext(), completion);
        Object res = z3.b_2.b(frame, frame, block);
        // The check is by identity against the marker from d3.b_2.c(). Only on a match is
        // completion passed to e3.h_2.c.
        if (res == d3.b_2.c()) {
            e3.h_2.c(completion);
        }
        return res;
    }
}
