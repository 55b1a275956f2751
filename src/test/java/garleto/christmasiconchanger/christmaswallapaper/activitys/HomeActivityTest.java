/*
 * Checks the home screen under Robolectric. The first build must show a dialog with a rating bar.
 * Each of the four entry buttons must then start its own screen, and that screen is built from the
 * captured intent so it also has to start cleanly.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garleto.christmasiconchanger.christmaswallapaper.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void entriesOpenTheirScreensAndFirstLaunchShowsRateDialog() {
        // setup() runs create, start and resume, so the first-launch dialog already exists when it
        // is looked up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(app.rating.R.id.rating_bar));

        // These two arrays are parallel: index i pairs a button with the activity it must open, so
        // reordering one without the other breaks every check after that point.
        int[] buttons = {R.id.wallpapers_button, R.id.single_icon_button, R.id.icon_pack_button, R.id.widgets_button};
        Class<?>[] screens = {WallpaperActivity.class, SingleIconActivity.class, MultipleIconActivity.class, AllWidgetsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Building the target from the captured intent makes it run its own setup with the
            // extras that home sent.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
            // The default is true, so this passes only if home put the extra and set it to false.
            if (i == 1) assertFalse(next.getBooleanExtra("from_customize", true));
            // The default is false, so the extra has to be present and true.
            if (i == 3) assertTrue(next.getBooleanExtra("from_main", false));
        }
    }
}
