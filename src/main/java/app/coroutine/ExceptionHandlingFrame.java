package app.coroutine;

import c3.Continuation;
import c3.CoroutineContext;
import y3.B_2;

final class ExceptionHandlingFrame extends B_2 {

    public ExceptionHandlingFrame(CoroutineContext context, Continuation uCont) {
        super(context, uCont);
    }

    /**
     * Forwards the throwable straight to C and returns whatever C reports.
     */
    @Override
    public boolean M(Throwable cause) {
        return C(cause);
    }
}
