/*
 * Holds a single static method whose body is empty and has no effect.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

public abstract class ShortcutHelper {

    public static void doNothing() {
    }

}
