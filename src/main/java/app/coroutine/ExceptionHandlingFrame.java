package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

final class ExceptionHandlingFrame extends ScopeCoroutine {

    public ExceptionHandlingFrame(CoroutineContext context, Continuation uCont) {
        super(context, uCont);
    }

    /**
     * Forwards the throwable straight to cancelCoroutine and returns whatever it reports.
     */
    @Override
    public boolean childCancelled(Throwable cause) {
        return cancelCoroutine(cause);
    }
}
