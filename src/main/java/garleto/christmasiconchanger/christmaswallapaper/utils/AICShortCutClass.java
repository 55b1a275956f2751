/*
 * Launches another app's activity named by the "pkg" and "activity_name" intent extras, acting as
 * a trampoline with no UI of its own. It first confirms the package is installed, then checks that
 * the activity exists and is exported, and only then starts it. Every path ends in finish(),
 * including any exception thrown during the lookup or launch, so this activity never stays on
 * screen.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AICShortCutClass extends Activity {
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getApplicationContext();
        String packageName = getIntent().getStringExtra("pkg");
        String activityName = getIntent().getStringExtra("activity_name");
        try {
            if (this.context.getPackageManager().getPackageInfo(packageName, 0) == null) {
                finish();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            finish();
            return;
        }
        try {
            ComponentName componentName = new ComponentName(packageName, activityName);
            ActivityInfo activityInfo = this.context.getPackageManager().getActivityInfo(componentName, 0);
            // A non-exported activity of another app would make startActivity throw a
            // SecurityException, so it is refused up front.
            if (activityInfo == null || !activityInfo.exported) {
                finish();
                return;
            }
            startActivity(new Intent().setComponent(componentName));
            finish();
            return;
        } catch (Exception unused) {
            // the target activity could not be started; just close
        }
        finish();
    }
}
