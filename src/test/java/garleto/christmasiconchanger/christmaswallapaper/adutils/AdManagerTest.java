/*
 * Tests AdManager with the ad stubs, where every load fails: when an interstitial preload is in
 * progress at startup and after navigation, and when the native ad slot is shown or hidden
 * depending on whether the network is validated. The first test reads the private static
 * isInterstitialLoading flag by reflection and steps the main looper one task at a time to see the
 * flag rise and fall.
 */
package garleto.christmasiconchanger.christmaswallapaper.adutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.activitys.AllWidgetsActivity;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void startPreloadsAndEveryOtherNavigationPreloadsAgain() throws Exception {
        // The field is static, so get(null) reads it without an instance.
        Field field = AdManager.class.getDeclaredField("isInterstitialLoading");
        field.setAccessible(true);
        AtomicBoolean loading = (AtomicBoolean) field.get(null);
        // Static state outlives a test under Robolectric: start as a fresh process would.
        loading.set(false);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.runOneTask(); // BaseApplication's MobileAds initialisation completes
        assertTrue(loading.get());
        main.idle(); // the stand-in's load error
        assertFalse(loading.get());

        AllWidgetsActivity widgets = Robolectric.buildActivity(AllWidgetsActivity.class,
                new Intent().putExtra("from_main", true)).setup().get();
        main.idle();
        // With the count reset to zero, the first click does not start a load and the second does.
        AdManager.adRequestCount.set(0);
        widgets.findViewById(R.id.imageView3).performClick();
        assertFalse(loading.get());
        widgets.findViewById(R.id.imageView2).performClick();
        assertTrue(loading.get());
    }

    @Test
    public void nativeSlotHidesOnlyWhenOffline() {
        Intent intent = new Intent().putExtra("from_main", true);
        AllWidgetsActivity offline = Robolectric.buildActivity(AllWidgetsActivity.class, intent).setup().get();
        // Robolectric reports no validated network by default, so the slot is hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.frameLayout).getVisibility());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Marking the active network VALIDATED before building the second screen makes the same
        // screen show the slot once the main looper is idled.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        AllWidgetsActivity online = Robolectric.buildActivity(AllWidgetsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, online.findViewById(R.id.frameLayout).getVisibility());
    }
}
