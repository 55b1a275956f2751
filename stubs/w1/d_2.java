// Stand-in for the Google Mobile Ads SDK's ad listener (not served).
package w1;

public abstract class d_2 {
    /** onAdFailedToLoad */
    public void e(m_2 adError) {
    }

    /** onAdClicked */
    public void N() {
    }
}
