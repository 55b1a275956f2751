/*
 * Forwards onComplete to a held AdCallback, and does nothing while that callback is null.
 */
package garleto.christmasiconchanger.christmaswallapaper.adutils;

public class AdCallbackWrapper implements AdCallback {
    private AdCallback callback;

    @Override
    public void onComplete() {
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }
}
