/*
 * Each of the four buttons registers the activity itself as its listener, so onClick tells them
 * apart by view id and starts one screen per id.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.utils.RateDialogHelper;

/**
 * Home screen: opens the wallpapers, one icon, the icon pack and the widgets; opening it runs the
 * rate dialog's launch check.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, or the lookups return null and the
        // listener calls throw.
        setContentView(R.layout.activity_home);
        findViewById(R.id.wallpapers_button).setOnClickListener(this);
        findViewById(R.id.single_icon_button).setOnClickListener(this);
        findViewById(R.id.icon_pack_button).setOnClickListener(this);
        findViewById(R.id.widgets_button).setOnClickListener(this);
        // Runs on each onCreate, so a recreated activity, for example after rotation, repeats the
        // rate check.
        RateDialogHelper.createRateDialog(this).shouldShowDialog(this, true);
    }

    @Override
    public void onClick(View view) {
        // An id outside the four cases starts nothing.
        switch (view.getId()) {
            case R.id.wallpapers_button:
                startActivity(new Intent(this, WallpaperActivity.class));
                break;
            case R.id.single_icon_button:
                // Without from_customize the icon screen expects a bitmap passed in.
                startActivity(new Intent(this, SingleIconActivity.class).putExtra("from_customize", false));
                break;
            case R.id.icon_pack_button:
                startActivity(new Intent(this, MultipleIconActivity.class));
                break;
            case R.id.widgets_button:
                // The only launch here that sets from_main.
                startActivity(new Intent(this, AllWidgetsActivity.class).putExtra("from_main", true));
                break;
        }
    }
}
