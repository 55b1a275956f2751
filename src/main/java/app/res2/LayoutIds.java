/*
 * Exposes one integer constant, set once when the class initializes.
 */
package app.res2;

public abstract class LayoutIds {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2130903336;
    }
}
