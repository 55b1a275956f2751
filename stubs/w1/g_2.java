// Stand-in for the Google Mobile Ads SDK's ad request and its builder (not served).
package w1;

public class g_2 {

    public static class a_2 {
        /** build */
        public g_2 g() {
            return new g_2();
        }
    }
}
