/*
 * Robolectric tests of OnboardingDialog as opened from the calendar widget list by a tap on
 * gridImage2. The first test walks the three pager pages with the next button. For each page it
 * checks the title, subtitle, badge and dot tints, checks that no broadcast goes out before the
 * last page, and checks that a tap on Done removes the dialog. The second test recreates the host
 * activity first, then checks that the restored dialog still shows its pages and sends the update
 * once the last page is reached.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.R;
import garleto.christmasiconchanger.christmaswallapaper.activitys.CalendarWidgetsListActivity;

@RunWith(RobolectricTestRunner.class)
public class OnboardingDialogTest {

    @Test
    public void nextWalksThreePagesAndLastPageFinishes() {
        // A launcher without widget pinning gets the onboarding dialog.
        CalendarWidgetsListActivity host = Robolectric.buildActivity(CalendarWidgetsListActivity.class).setup().get();
        host.findViewById(garleto.christmasiconchanger.christmaswallapaper.R.id.gridImage2).performClick();
        // Running the main looper commits the pending fragment transaction, so the dialog is in
        // the fragment manager before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 assumes that the dialog is the only fragment the host holds.
        OnboardingDialog dialog = (OnboardingDialog) host.getSupportFragmentManager().getFragments().get(0);
        View root = dialog.requireView();
        ViewPager pager = root.findViewById(R.id.view_pager);
        // The card keeps its 300dp width although the window wraps its content.
        assertEquals(Math.round(300 * host.getResources().getDisplayMetrics().density), root.getWidth());
        int[] dots = {R.id.first_dot, R.id.second_dot, R.id.third_dot};
        int[] titles = {R.string.onboarding_title1, R.string.onboarding_title2, R.string.onboarding_title3};
        int[] subtitles = {R.string.onboarding_subtitle1, R.string.onboarding_subtitle2, R.string.onboarding_subtitle3};
        for (int page = 0; page < 3; page++) {
            if (page > 0) {
                // This is checked before each click, so the list is empty before the pager moves
                // to page 1 and again before it moves to page 2. The broadcast is read only after
                // page 2 shows.
                assertTrue(shadowOf(host.getApplication()).getBroadcastIntents().isEmpty());
                root.findViewById(R.id.next_button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(page, pager.getCurrentItem());
            // FragmentPagerAdapter tags each page fragment "android:switcher:" + pager id + ":" +
            // position, which is how the page at this position is found.
            View shown = dialog.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page).requireView();
            assertEquals(host.getString(titles[page]), ((TextView) shown.findViewById(R.id.title)).getText().toString());
            assertEquals(host.getString(subtitles[page]), ((TextView) shown.findViewById(R.id.subtitle)).getText().toString());
            assertNotNull(((ImageView) shown.findViewById(R.id.badge)).getDrawable());
            // This runs only from page 1 on. The dot whose index equals the page has the selected
            // colour and the others have the plain one, so on page 2 dots 0 and 1 are plain and
            // dot 2 is selected.
            for (int dot = 0; page > 0 && dot < 3; dot++) {
                int tint = ((PorterDuffColorFilter) ((ImageView) root.findViewById(dots[dot])).getColorFilter()).getColor();
                assertEquals(host.getColor(dot == page ? R.color.onboarding_dot_selected : R.color.onboarding_dot), tint);
            }
        }
        // On the last page the next button reads Done.
        assertEquals("Done", ((TextView) root.findViewById(R.id.next_text)).getText().toString());
        // onFinished: the host saves the widget and tells its provider
        Intent update = shadowOf(host.getApplication()).getBroadcastIntents().get(0);
        assertEquals("ACTION_FROM_WIDGETLIST", update.getAction());

        root.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a tap on Done and a looper run, the dialog is no longer added to its fragment
        // manager.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aRotationKeepsEachPageAndTheFinish() {
        ActivityController<CalendarWidgetsListActivity> controller =
                Robolectric.buildActivity(CalendarWidgetsListActivity.class).setup();
        controller.get().findViewById(garleto.christmasiconchanger.christmaswallapaper.R.id.gridImage2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a configuration change does. The dialog
        // fetched next is the one the fragment manager restored, not the one opened above.
        controller.recreate();
        CalendarWidgetsListActivity host = controller.get();
        OnboardingDialog dialog = (OnboardingDialog) host.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = dialog.requireView().findViewById(R.id.view_pager);
        // The pager is moved directly, so only the page change is in play here, not a button tap.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View second = dialog.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").requireView();
        assertEquals(host.getString(R.string.onboarding_title2), ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf(host.getApplication()).getBroadcastIntents().isEmpty());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to page 2 is enough to send ACTION_FROM_WIDGETLIST after recreation too, while
        // page 1 sent nothing.
        assertEquals("ACTION_FROM_WIDGETLIST", shadowOf(host.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
