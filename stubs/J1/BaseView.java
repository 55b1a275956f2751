package J1;

/**
 * Stand-in for an ad SDK base class (the ad SDK is not served); app.core.ExtendedBase extends it.
 */
public abstract class BaseView {
}
