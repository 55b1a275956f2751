// Stand-in for an ad SDK base class (the ad SDK is not served); app.core.ExtendedBase extends it.
package J1;

public abstract class BaseView {
}
