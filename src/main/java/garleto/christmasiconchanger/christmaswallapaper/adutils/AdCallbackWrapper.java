package garleto.christmasiconchanger.christmaswallapaper.adutils;

/**
 * Forwards onComplete only when a callback is held; when it is null, nothing happens.
 */
public class AdCallbackWrapper implements AdCallback {
    private AdCallback callback;

    @Override
    public void onComplete() {
        AdCallback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onComplete();
        }
    }
}
