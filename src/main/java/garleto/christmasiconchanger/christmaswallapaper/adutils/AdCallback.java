package garleto.christmasiconchanger.christmaswallapaper.adutils;

/**
 * Told when an ad is done with: its screen is destroyed, or it was clicked.
 */
public interface AdCallback {
    /**
     * No argument says which of the two ends happened.
     */
    void onComplete();
}
