package garleto.christmasiconchanger.christmaswallapaper.activitys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowShortcutManager;

import garleto.christmasiconchanger.christmaswallapaper.R;

/** Placeholder apps in Robolectric's package manager, and waits for the app's posted work. */
public final class TestApps {

    /** A launcher that shows the pin prompt but never answers it, as when the user cancels it. */
    @Implements(ShortcutManager.class)
    public static class UnansweredPins extends ShadowShortcutManager {
        /**
         * Passing a null IntentSender means no answer is ever sent back, though the shortcut
         * itself is still handed to the base shadow.
         */
        @Implementation
        protected boolean requestPinShortcut(ShortcutInfo shortcut, IntentSender answer) {
            return super.requestPinShortcut(shortcut, null);
        }
    }

    /** How many receivers wait for the given action. */
    public static long receivers(String action) {
        // Each registration counts once, so the same receiver registered twice for the action
        // gives 2.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.intentFilter.hasAction(action)).count();
    }

    /** An app with the given label and one launcher activity, pkg + ".Main". */
    public static void install(String pkg, String label, boolean exported) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // loadLabel returns this label directly, since the placeholder app has no resources to
        // look it up in.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // exported = false still installs the activity and lets tests check that it is not started
        // from outside.
        shadowOf(pm).addActivityIfNotPresent(main).exported = exported;
        // MAIN with LAUNCHER is what lets launcher-activity queries, and so the app pickers, list
        // this app.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
    }

    /** Runs the main looper, for background tasks posting back, until done; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 passes of 10 ms each, about 10 s; the sleep lets background threads run
        // before the next idle.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the given time pass on the main looper (layout, scrolling, delayed posts). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the app with this label in the app picker once its list has loaded. */
    public static void pick(Dialog picker, String label) throws InterruptedException {
        RecyclerView list = picker.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // Gives the list time to lay out its rows; before that getChildCount can be 0.
        idle(100);
        // Only laid-out rows are searched, so an app scrolled out of view is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.appName)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no app " + label + " in the picker");
    }
}
