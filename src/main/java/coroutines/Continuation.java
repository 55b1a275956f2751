package coroutines;

import coroutines.g_2;

/**
 * Delivers the outcome of a computation through resumeWith, in the context returned by getContext.
 */
public interface Continuation {
   g_2 getContext();

   void resumeWith(Object result);
}
