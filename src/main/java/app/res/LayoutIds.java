/*
 * Holds three fixed int constants, FIRST to THIRD, and has no behaviour.
 */
package app.res;

public abstract class LayoutIds {
    public static final int FIRST = 2130903087;
    public static final int SECOND = 2130903608;
    public static final int THIRD = 2130903860;
}
