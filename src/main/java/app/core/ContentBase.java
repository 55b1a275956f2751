/*
 * Abstract BaseHolder subclass whose constructor passes null and 0 up to the superclass.
 */
package app.core;

import w1.BaseHolder;

public abstract class ContentBase extends BaseHolder {
    protected ContentBase() {
        super(null, 0);
    }
}
