/*
 * Holds two fixed int constants, FIRST and SECOND, and has no behaviour.
 */
package app.res;

public abstract class ColorIds {
    public static final int FIRST = 2131100502;
    public static final int SECOND = 2131100503;
}
