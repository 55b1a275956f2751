/*
 * Checks the single-icon screen, which pins one shortcut for an app chosen from a searchable
 * picker. The label is taken from the picker and can then be edited in a field that starts
 * read-only. The carousel chooses the icon; the item in the centre is shown at full scale and its
 * neighbours shrink. Every test installs the same two placeholder apps and clears the shared
 * selection first. Other tests cover the checks apply makes, releasing the pin receiver, and the
 * MIUI guide shown when pins go unconfirmed.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialogs.ListSheetDialog;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.discretescrollview.DiscreteScrollView;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SingleIconActivityTest {

    /** A MIUI device: its version property is set. */
    @Implements(AppUtils.class)
    public static class MiuiProperty {
        /**
         * Only the MIUI version key gets a non-empty value; every other property reads as empty,
         * as on a device without that skin.
         */
        @Implementation
        protected static String getSystemProperty(String name) {
            return name.equals("ro.miui.ui.version.name") ? "V140" : "";
        }
    }

    @Before
    public void installApps() throws Exception {
        // selectedItems is static, so it outlives a test in the same JVM; clearing it keeps one
        // test's picks from leaking into the next.
        AppUtils.selectedItems.clear();
        TestApps.install("com.fake.zoo", "Zoo", true);
        TestApps.install("com.fake.camera", "Camera", true);
    }

    /**
     * Goes through home so the screen receives the same intent extras it gets in use.
     */
    private ActivityController<SingleIconActivity> openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.single_icon_button).performClick();
        return Robolectric.buildActivity(SingleIconActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /**
     * Reads the pins from the shortcut manager of the given activity's context.
     */
    private List<ShortcutInfo> pinned(Activity activity) {
        return activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    @Test
    public void pinsTheCentredIconForThePickedAppUnderTheTypedLabel() throws Exception {
        SingleIconActivity screen = openFromHome().get();
        DiscreteScrollView carousel = screen.binding.carousel;
        // At the start position 2 is centred and drawn at full scale.
        assertEquals(6, carousel.getAdapter().getItemCount());
        assertEquals(1f, carousel.findViewHolderForAdapterPosition(2).itemView.getScaleX(), 0.01f);
        TestApps.idle(100);
        // Clicking item 3 scrolls it to the centre. After a second it is the current item and item
        // 2 has shrunk to 0.7.
        carousel.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestApps.idle(1000);
        assertEquals(3, carousel.getCurrentItem());
        assertEquals(0.7f, carousel.findViewHolderForAdapterPosition(2).itemView.getScaleX(), 0.01f);

        // image4 opens the app picker.
        screen.binding.image4.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.list);
        TestApps.waitFor(() -> list.getAdapter() != null);
        TestApps.idle(100);
        List<String> labels = new ArrayList<>();
        // Reads the labels of the rows that have been laid out and checks they are already in
        // ascending order.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.appName)).getText().toString());
        }
        List<String> sorted = new ArrayList<>(labels);
        Collections.sort(sorted);
        assertEquals(sorted, labels);
        assertTrue(labels.containsAll(List.of("Camera", "Zoo")));
        EditText search = picker.findViewById(R.id.input);
        // A query matching no app hides the list and shows topLayout.
        search.setText("xyz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.topLayout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // The filter ignores case, so "CAM" keeps exactly the Camera row.
        search.setText("CAM");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        TestApps.pick(picker, "Camera");
        assertFalse(picker.isShowing());
        // Picking an app closes the picker and copies its label into the label field.
        assertEquals("Camera", screen.binding.searchInput.getText().toString());

        // A finger tap on the label row, which the read-only field covers.
        View row = screen.binding.row2;
        TestApps.idle(100);
        // Real down and up events are sent to the middle of row2, where the field lies over it, so
        // the touch path is exercised rather than performClick. After the tap the field is enabled
        // for typing.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        TestApps.idle(100);
        assertTrue(screen.binding.searchInput.isEnabled());
        screen.binding.searchInput.setText("Snow Cam");
        // The short idle lets the posted pin work finish. The shortcut then carries the typed
        // label, a 250-pixel-wide icon and an intent for the app's .Main activity.
        screen.binding.image1.performClick();
        TestApps.idle(10);
        ShortcutInfo shortcut = pinned(screen).get(0);
        assertEquals("Snow Cam", shortcut.getShortLabel().toString());
        assertEquals(250, shortcut.getIcon().getBitmap().getWidth());
        assertEquals(new ComponentName("com.fake.camera", "com.fake.camera.Main"), shortcut.getIntent().getComponent());
        // Android refuses a shortcut whose activity is not a launcher activity; a pinned one needs none.
        assertNull(shortcut.getActivity());
        // Success is shown by a toast and the screen finishing.
        assertEquals("Icon added on Home Screen", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * The pin prompt is never answered, so the receiver registered for a request is never
     * triggered.
     */
    @Test
    @Config(shadows = TestApps.UnansweredPins.class)
    public void anUnansweredPinPromptHoldsNoReceiverPastTheNextRequestOrTheScreen() throws Exception {
        ActivityController<SingleIconActivity> controller = openFromHome();
        SingleIconActivity screen = controller.get();
        screen.binding.image4.performClick();
        TestApps.pick(ShadowDialog.getLatestDialog(), "Zoo");
        // A second apply while the first is unanswered still leaves exactly one receiver for the
        // action, so the earlier one is released. Destroying the screen releases the last one.
        screen.binding.image1.performClick();
        screen.binding.image1.performClick();
        assertEquals(1, TestApps.receivers("test_action"));
        controller.pause().stop().destroy();
        assertEquals(0, TestApps.receivers("test_action"));
    }

    /**
     * Apply is refused with a toast when no app is picked, and also when the label has been
     * emptied. Nothing is pinned and the screen stays open.
     */
    @Test
    public void applyNeedsAnAppAndALabel() throws Exception {
        SingleIconActivity screen = openFromHome().get();
        screen.binding.row2.performClick();
        // With no app picked yet, a click on the row leaves the label field disabled.
        assertFalse(screen.binding.searchInput.isEnabled());
        screen.binding.image1.performClick();
        assertEquals("Please select app", ShadowToast.getTextOfLatestToast());

        screen.binding.image4.performClick();
        TestApps.pick(ShadowDialog.getLatestDialog(), "Zoo");
        screen.binding.searchInput.setText("");
        screen.binding.image1.performClick();
        assertEquals("Please add app name", ShadowToast.getTextOfLatestToast());
        TestApps.idle(10);
        assertTrue(pinned(screen).isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    @Config(shadows = MiuiProperty.class, instrumentedPackages = "garleto.christmasiconchanger.christmaswallapaper.utils")
    public void onMiuiASecondUnansweredPinOpensTheGuideToTheAppSettings() throws Exception {
        // The launcher never confirms a pin, as on MIUI before shortcuts are allowed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        SingleIconActivity screen = openFromHome().get();
        // A tap without an app is turned down and does not count as an attempt.
        screen.binding.image1.performClick();
        // Up to here only the refused tap has happened, so no attempt is counted yet.
        screen.binding.image4.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        TestApps.pick(picker, "Camera");
        // The first real attempt opens nothing new: the latest dialog is still the picker.
        screen.binding.image1.performClick();
        assertEquals(picker, ShadowDialog.getLatestDialog());

        // The second attempt finds no pin confirmed yet.
        screen.binding.image1.performClick();
        // The guide is a ListSheetDialog whose pager has three pages, with one indicator child per
        // page.
        ListSheetDialog guide = (ListSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        ViewPager pager = guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.indicator)).getChildCount());
        // openSettings closes the guide and starts the app-details settings screen for this
        // package, for a result.
        guide.findViewById(R.id.openSettings).performClick();
        assertFalse(guide.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.intent.getDataString());
        // A RESULT_OK coming back from settings finishes the screen.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
    }
}
