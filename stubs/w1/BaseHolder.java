// Stand-in for an ad SDK base class (the ad SDK is not served); app.core.ContentBase extends it. It
// takes what its subclasses hand up and does nothing with it.
package w1;

public abstract class BaseHolder {
    protected BaseHolder(Object owner, int type) {
    }
}
