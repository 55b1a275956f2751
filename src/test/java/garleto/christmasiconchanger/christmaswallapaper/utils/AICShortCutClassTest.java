/*
 * Tests that AICShortCutClass starts the activity named in its intent extras only when that
 * package is installed and the activity is exported, and that it finishes in every case. open
 * builds the shortcut intent with pkg and activity_name set to pkg plus .Main, and only creates
 * the activity.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garleto.christmasiconchanger.christmaswallapaper.activitys.TestApps;

@RunWith(RobolectricTestRunner.class)
public class AICShortCutClassTest {

    private AICShortCutClass open(String pkg) {
        Intent shortcut = new Intent().putExtra("pkg", pkg).putExtra("activity_name", pkg + ".Main");
        return Robolectric.buildActivity(AICShortCutClass.class, shortcut).create().get();
    }

    @Test
    public void startsOnlyAnExportedActivityOfAnInstalledAppAndAlwaysCloses() throws Exception {
        // The third argument is true for camera and false for hidden, and only camera's activity
        // is started.
        TestApps.install("com.fake.camera", "Camera", true);
        TestApps.install("com.fake.hidden", "Hidden", false);
        AICShortCutClass shortcut = open("com.fake.camera");
        assertEquals(new ComponentName("com.fake.camera", "com.fake.camera.Main"),
                shadowOf(shortcut).getNextStartedActivity().getComponent());
        assertTrue(shortcut.isFinishing());

        // com.fake.missing is never installed, so it covers an app that is not on the device.
        for (String pkg : new String[] {"com.fake.hidden", "com.fake.missing"}) {
            shortcut = open(pkg);
            assertNull(shadowOf(shortcut).getNextStartedActivity());
            assertTrue(shortcut.isFinishing());
        }
    }
}
