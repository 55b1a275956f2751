// Stand-in for the Google Mobile Ads SDK's initialisation status (not served).
package C1;

public class b_2 {
}
