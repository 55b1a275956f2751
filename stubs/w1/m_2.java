// Stand-in for the Google Mobile Ads SDK's load error (not served). Every load of the stand-in ends
// in this error, as there is no ad server.
package w1;

import android.os.Handler;
import android.os.Looper;

public class m_2 extends b_2 {

    public m_2(int code, String message) {
        super(code, message);
    }

    /** Runs the failure on the main thread, as the SDK calls back there. */
    public static void fail(java.util.function.Consumer<m_2> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(new m_2(3, "No fill: no ad server")));
    }
}
