/*
 * Declares a callback that carries a coroutine context and is resumed with a result.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
