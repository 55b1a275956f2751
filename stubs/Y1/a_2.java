// Stand-in for Play services base's Api (not served): an API with the builder of its client.
package Y1;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    final a_3 builder;

    public a_2(String name, a_3 builder, g_2 key) {
        this.builder = builder;
    }

    /** Stand-in for Api.ClientKey. */
    public static final class g_2 {
    }

    /** Stand-in for Api.Client: a client of a Play services API. */
    public interface f_2 {
    }

    /** Stand-in for Api.AbstractClientBuilder: builds the API's client. */
    public abstract static class a_3 {
        public abstract f_2 b(Context context, Looper looper, a2.d_2 settings, Object options, Z1.c_2 connectionCallbacks, Z1.h_2 connectionListener);
    }
}
