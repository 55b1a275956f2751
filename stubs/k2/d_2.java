// Stand-in for Play services base's feature list of the telemetry API: no Play services to ask for
// features, so none.
package k2;

import com.google.android.gms.common.Feature;

public final class d_2 {
    public static final Feature[] a = new Feature[0];
}
