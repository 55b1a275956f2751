// Stand-in for the Google Mobile Ads SDK's initialisation listener (not served).
package C1;

public interface c_2 {
    void a(b_2 status);
}
