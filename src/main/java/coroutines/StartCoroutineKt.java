/*
 * Starts a suspending block with a receiver. It creates the coroutine without interception, wraps
 * it with any interceptor found in its context, then resumes it with Unit so its first step runs.
 */
package coroutines;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class StartCoroutineKt {
   public static final void startCoroutine(Function2 block, Object receiver, kotlin.coroutines.Continuation completion) {
      Intrinsics.checkNotNullParameter(block, "<this>");
      Intrinsics.checkNotNullParameter(completion, "completion");
      // The parameter is reused to hold the started coroutine; the caller's completion is carried
      // inside it.
      completion = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
      completion.resumeWith(Unit.INSTANCE);
   }
}
