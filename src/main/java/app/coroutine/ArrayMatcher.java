/*
 * Abstract hooks: one tests a value, the other converts a raw object into a Continuation array.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public abstract class ArrayMatcher {
    public abstract boolean matches(Object value);

    public abstract Continuation[] toContinuations(Object raw);
}
