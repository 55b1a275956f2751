// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served).
package w1;

public abstract class l_2 {
    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(b_2 adError) {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }
}
