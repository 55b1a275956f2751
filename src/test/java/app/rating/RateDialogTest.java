/*
 * Robolectric tests of the rate dialog that HomeActivity shows at launch. The first test drives
 * the stars and the rate button: a low rating switches to the feedback layout, and a high one
 * closes the dialog and opens the store page. The second sets the "app_rater" preferences directly
 * to trace when a launch check lets the dialog show, through the time since launch_date_time, the
 * Later and Never buttons, and rate_count. The third puts a review flow into a RateDialog by
 * reflection and checks that a five-star rating counts only once that flow succeeds.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garleto.christmasiconchanger.christmaswallapaper.activitys.HomeActivity;
import garleto.christmasiconchanger.christmaswallapaper.utils.RateDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * One hour in milliseconds, 3,600,000, used to place launch_date_time 23 or 25 hours back.
     */
    private static final long HOUR = 60 * 60 * 1000;

    /**
     * Sends one ACTION_DOWN to the rating bar at the horizontal middle of the star-th child,
     * counted from 1, so star 3 targets child 2. The y value of 1 lies just inside the bar's top
     * edge.
     */
    private static void touchStar(Dialog dialog, int star) {
        View view = ((ViewGroup) dialog.findViewById(R.id.rating_bar)).getChildAt(star - 1);
        long t = SystemClock.uptimeMillis();
        dialog.findViewById(R.id.rating_bar).dispatchTouchEvent(MotionEvent.obtain(t, t,
                MotionEvent.ACTION_DOWN, (view.getLeft() + view.getRight()) / 2f, 1, 0));
    }

    private static boolean check(HomeActivity home, boolean isLaunchCheck) {
        // Each call builds a new RateDialog and asks it once. After a true result the tests take
        // ShadowDialog.getLatestDialog as the dialog that check showed.
        return RateDialogHelper.createRateDialog(home).shouldShowDialog(home, isLaunchCheck);
    }

    @Test
    public void lowRatingAsksFeedbackHighRatingOpensStorePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This is the dialog HomeActivity showed during setup, taken as the latest one Robolectric
        // saw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        touchStar(dialog, 3);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rating_layout).getVisibility());
        dialog.findViewById(R.id.rate_button).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback_text).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.negative_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.positive_layout).getVisibility());
        assertTrue(dialog.isShowing());
        // Three stars neither start an activity nor close the dialog.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // A non-launch check shows the dialog again. Here 4 stars count as high, so the dialog
        // closes and the Play store details page for this package is opened.
        assertTrue(check(home, false));
        dialog = ShadowDialog.getLatestDialog();
        touchStar(dialog, 4);
        dialog.findViewById(R.id.rate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());
        // The in-app review flow opens Play Core's activity, which the app's manifest must declare.
        assertNotNull(home.getPackageManager().resolveActivity(new Intent().setClassName(home,
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 0));
    }

    @Test
    public void launchChecksFollowDayLaterNeverAndRateCount() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get(); // shown
        SharedPreferences prefs = home.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
        // A launch 23 hours back is refused and one 25 hours back is accepted, so the wait lies
        // between the two.
        prefs.edit().putLong("launch_date_time", System.currentTimeMillis() - 23 * HOUR).apply();
        assertFalse(check(home, true));
        prefs.edit().putLong("launch_date_time", System.currentTimeMillis() - 25 * HOUR).apply();
        assertTrue(check(home, true));

        // After Later, launch_date_time is set to 0 so time is no bar. Even so, the next four
        // launch checks are refused and the fifth passes.
        ShadowDialog.getLatestDialog().findViewById(R.id.later_button).performClick();
        prefs.edit().putLong("launch_date_time", 0).apply();
        for (int i = 0; i < 4; i++) {
            assertFalse(check(home, true));
        }
        assertTrue(check(home, true));

        // After Never, launch checks are refused, but a non-launch check still shows the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.never_button).performClick();
        prefs.edit().putLong("launch_date_time", 0).apply();
        assertFalse(check(home, true));
        assertTrue(check(home, false));

        // With never_show cleared, a rate_count of 3 blocks a launch check and a count of 2 does
        // not.
        prefs.edit().putBoolean("never_show", false).putInt("rate_count", 3).apply();
        assertFalse(check(home, true));
        prefs.edit().putInt("rate_count", 2).apply();
        assertTrue(check(home, true));
    }

    /**
     * Writes a private RateDialog field by reflection so a test can supply its own review objects.
     * A wrong field name throws NoSuchFieldException.
     */
    private static void set(RateDialog rate, String field, Object value) throws Exception {
        Field f = RateDialog.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(rate, value);
    }

    @Test
    public void highRatingWithReviewInfoIsCountedOnceTheReviewFlowSucceeds() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RateDialog rate = RateDialogHelper.createRateDialog(home);
        // Play's review flow, which finishes only when its screen closes.
        FakeReviewManager play = new FakeReviewManager(home);
        TaskCompletionSource<Void> flow = new TaskCompletionSource<>();
        set(rate, "reviewInfo", play.requestReviewFlow().getResult());
        set(rate, "reviewManager", new ReviewManager() {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                // The task from this completion source stays pending until the test sets its
                // result.
                return flow.getTask();
            }

            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return play.requestReviewFlow();
            }
        });
        assertTrue(rate.shouldShowDialog(home, false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        touchStar(dialog, 5);
        dialog.findViewById(R.id.rate_button).performClick();
        SharedPreferences prefs = home.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
        // The default of 1 in getInt makes a missing count read as 1. Right after the tap the
        // count has not moved, although the dialog has already closed.
        assertEquals(1, prefs.getInt("rate_count", 1));
        assertFalse(dialog.isShowing());

        flow.setResult(null);
        // Completing the flow and running the main looper delivers the task's success listeners,
        // after which rate_count has gone from 1 to 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs.getInt("rate_count", 1));
        // Neither skipped nor failed: the store page stays closed.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
