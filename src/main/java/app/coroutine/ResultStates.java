/*
 * Three shared kotlinx Symbol constants, each a single instance created once when the class loads.
 */
package app.coroutine;

import kotlinx.coroutines.internal.Symbol;

public abstract class ResultStates {
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
    public static final Symbol DONE = new Symbol("DONE");
    public static final Symbol NULL = new Symbol("NULL");
}
