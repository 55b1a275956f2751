/*
 * Shared zero-length Continuation array, reusable wherever an empty one is needed.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public abstract class EmptyArrays {
    public static final Continuation[] EMPTY = new Continuation[0];
}
