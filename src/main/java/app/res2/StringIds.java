/*
 * Exposes one integer constant, set once when the class initializes.
 */
package app.res2;

public abstract class StringIds {
    public static final int STRING_ID;

    static {
        STRING_ID = 2131887147;
    }
}
