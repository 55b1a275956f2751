/*
 * Checks the icon-pack screen, which is always reached through the home button so it gets the
 * intent home sends. Installed placeholder apps fill the leading rows, and the user can pick or
 * clear an app per row. Apply pins the selected shortcuts one at a time: each pause and resume
 * stands for a system prompt closing, and only after that does the next pin or the end of the run
 * happen. On MIUI, an unconfirmed first pin ends the run, and the next apply opens a guide to the
 * app's settings page.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garleto.christmasiconchanger.christmaswallapaper.R;

@RunWith(RobolectricTestRunner.class)
public class MultipleIconActivityTest {

    /**
     * Waits until the adapter is set because the rows are loaded off the main thread and posted
     * back. The extra 100 ms of idling lets layout create the view holders that the tests look up
     * by position.
     */
    private ActivityController<MultipleIconActivity> openFromHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.icon_pack_button).performClick();
        ActivityController<MultipleIconActivity> controller =
                Robolectric.buildActivity(MultipleIconActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView rows = controller.get().binding.recyclerView;
        TestApps.waitFor(() -> rows.getAdapter() != null);
        TestApps.idle(100);
        return controller;
    }

    @Test
    public void pinsTheSelectedIconsOneAfterAnother() throws Exception {
        TestApps.install("com.fake.camera", "camera", true);
        TestApps.install("com.fake.chrome", "Chrome", true);
        TestApps.install("com.fake.zoo", "Zoo", true);
        ActivityController<MultipleIconActivity> controller = openFromHome();
        MultipleIconActivity screen = controller.get();
        RecyclerView rows = screen.binding.recyclerView;
        // Six rows come up with only three apps installed: the first two rows take camera and
        // chrome, and the third row starts without an app.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("com.fake.camera", screen.iconList.get(0).getResolveInfo().activityInfo.packageName);
        assertEquals("com.fake.chrome", screen.iconList.get(1).getResolveInfo().activityInfo.packageName);
        assertNull(screen.iconList.get(2).getResolveInfo());

        // Clock gets Zoo through the picker; Chrome is cleared.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.frame).performClick();
        // The frame click opened the app picker, and picking Zoo fills that row and marks it
        // selected.
        TestApps.pick(ShadowDialog.getLatestDialog(), "Zoo");
        assertTrue(screen.iconList.get(2).getIs_select());
        // Tapping imageTwo clears the row, which drops both its selection flag and its resolve
        // info.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageTwo).performClick();
        assertFalse(screen.iconList.get(1).getIs_select());
        assertNull(screen.iconList.get(1).getResolveInfo());

        // image1 is apply, and the progress dialog stays up while the pins are requested.
        screen.binding.image1.performClick();
        Dialog progress = screen.dialog;
        assertTrue(progress.isShowing());
        ShortcutManager shortcuts = screen.getSystemService(ShortcutManager.class);
        // Row 0's flag dropping marks the first pin as handled, and exactly one shortcut is pinned
        // at that point, so the pins go out one after another rather than in a batch.
        TestApps.waitFor(() -> !screen.iconList.get(0).getIs_select());
        assertEquals(1, shortcuts.getPinnedShortcuts().size());
        // The system pin dialog covers the screen and goes away.
        controller.pause().resume();
        // After the resume, this gives delayed posted work time to run and send out the second pin
        // request.
        TestApps.idle(1000);
        TestApps.waitFor(() -> shortcuts.getPinnedShortcuts().size() == 2);
        // The second prompt closing ends the run: a success toast, the progress dialog closed and
        // the screen finishing.
        controller.pause().resume();
        assertEquals("Icon set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertTrue(screen.isFinishing());
        // Comparing a label-to-target map leaves the order of the pinned shortcuts out of the
        // check. The cleared Chrome row is absent, and Zoo is pinned under its own label.
        Map<String, String> targets = new HashMap<>();
        for (ShortcutInfo shortcut : shortcuts.getPinnedShortcuts()) {
            targets.put(shortcut.getShortLabel().toString(), shortcut.getIntent().getComponent().getClassName());
            // Pinned shortcuts are expected to carry no activity, only a launch intent.
            assertNull(shortcut.getActivity());
        }
        assertEquals(Map.of("camera", "com.fake.camera.Main", "Zoo", "com.fake.zoo.Main"), targets);
    }

    /**
     * Covers the two ways apply can refuse: nothing selected, and a launcher without pin support.
     * In both, the progress dialog is left closed and image2 still lets the user leave.
     */
    @Test
    public void applyWithNothingSelectedOrWithoutPinSupportLetsTheUserLeave() throws Exception {
        TestApps.install("com.fake.zoo", "Zoo", true);
        MultipleIconActivity screen = openFromHome().get();
        screen.binding.image1.performClick();
        assertEquals("Please select at least one app", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.dialog.isShowing());

        // A launcher without pinned shortcuts.
        shadowOf(screen.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);
        // Giving the first row an app means the next apply gets past the empty-selection check and
        // reaches the pin-support check.
        screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frame).performClick();
        TestApps.pick(ShadowDialog.getLatestDialog(), "Zoo");
        screen.binding.image1.performClick();
        // The toast is waited for rather than asserted straight away because it comes from work
        // posted back to the main looper.
        TestApps.waitFor(() -> "Pinned shortcuts are not supported!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.dialog.isShowing());
        screen.binding.image2.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Both shadows are combined: the system property reports MIUI, and the launcher never answers
     * a pin. instrumentedPackages lets Robolectric shadow AppUtils in the utils package.
     */
    @Test
    @Config(shadows = {SingleIconActivityTest.MiuiProperty.class, TestApps.UnansweredPins.class},
            instrumentedPackages = "garleto.christmasiconchanger.christmaswallapaper.utils")
    public void onMiuiAnUnconfirmedFirstPinStopsTheRunAndTheNextApplyGuidesToTheSettings() throws Exception {
        TestApps.install("com.fake.camera", "camera", true);
        TestApps.install("com.fake.chrome", "Chrome", true);
        ActivityController<MultipleIconActivity> controller = openFromHome();
        MultipleIconActivity screen = controller.get();
        ShortcutManager shortcuts = screen.getSystemService(ShortcutManager.class);
        screen.binding.image1.performClick();
        // Nothing needs selecting first, since apply proceeds with the rows the screen filled
        // itself, and one pin request is issued.
        TestApps.waitFor(() -> shortcuts.getPinnedShortcuts().size() == 1);
        // The prompt closes and no confirmation comes.
        controller.pause().resume();
        // With no answer after the prompt closed, the run stops on the first row: the position
        // stays at 0, the dialog is closed and back is allowed again.
        assertEquals(0, screen.position);
        assertFalse(screen.dialog.isShowing());
        assertFalse(screen.backDisabled);

        screen.binding.image1.performClick();
        // This time apply shows the guide instead of pinning, and its openSettings button starts
        // an activity for result aimed at this app's package.
        ShadowDialog.getLatestDialog().findViewById(R.id.openSettings).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("package:" + screen.getPackageName(), settings.intent.getDataString());
        // Delivering the settings result finishes the screen.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
    }
}
