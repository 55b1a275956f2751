/*
 * Shows one wallpaper full screen under a date and time, then sets it as the home wallpaper, the
 * lock wallpaper or both. onCreate reads the asset name from the "current_wallpaper" intent extra
 * and decodes it to a Bitmap through AppUtils for setting. It also loads the same asset into the
 * arrow view with Glide for display. Tapping icon opens a ChoiceSheetDialog, and the choice starts
 * a ProgressShow task on a TaskRunner. That task calls WallpaperManager for the chosen mode and
 * returns a result code that picks a toast, closes the screen and may show an interstitial. System
 * bars are kept hidden by hiding them again whenever their visibility changes or the image is
 * tapped.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import com.bumptech.glide.load.engine.GlideException;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.PageItemBinding;
import app.utils.AsyncDataTask;
import app.utils.ClockHelper;
import app.utils.TaskRunner;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.adutils.AdManager;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import dialogs.ChoiceSheetDialog;
import dialogs.SimpleDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WallpaperPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    PageItemBinding binding;
    /**
     * Replaced by each new ProgressShow and shown from its setUiForLoading.
     */
    SimpleDialog loadingDialog;
    /**
     * Decoded once in onCreate and passed to every setBitmap call in ProgressShow.
     */
    Bitmap wallpaperBitmap;
    /**
     * Asset-relative path from the intent, used for the Glide URI, the decoded bitmap and the
     * choice dialog.
     */
    String wallpaperName;


    /**
     * Immersive sticky mode hides the navigation and status bars; a swipe shows them briefly, and
     * the listener added in onCreate applies these flags again when visibility changes.
     */
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the lnrBack and icon ids have actions. Any other id returns without effect, which
        // may include thumbnail, since thumbnail is also registered with this listener in
        // onCreate.
        switch (view.getId()) {
            case R.id.lnrBack:
                onBackPressed();
                return;
            case R.id.icon:
                ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2103K19I");
                // The dialog reports the chosen mode, and ProgressShow treats 0 as home, 1 as lock
                // and any other value as both.
                new ChoiceSheetDialog(this, wallpaperName).setChoiceListener(new ChoiceSheetDialog.OnChoiceListener() {
                    @Override
                    public void onChoiceSelected(int mode) {
                        // Each choice makes a new task, and its constructor also replaces
                        // loadingDialog.
                        new TaskRunner().execute(new ProgressShow(mode));
                    }
                });
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = PageItemBinding.inflate(this.getLayoutInflater());
        this.hideSystemUi();
        this.setContentView(this.binding.getRoot());
        // Hides the bars again whenever the system shows them, for example after the user swipes
        // in from an edge.
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(final int visibility) {
                WallpaperPreviewActivity.this.hideSystemUi();
            }
        });
        final Calendar now = Calendar.getInstance();
        // HH is the 24-hour clock, so 2:05 pm formats as "14:05 PM" in an English locale, since
        // the pattern also adds the AM/PM marker.
        final String time = new SimpleDateFormat("HH:mm a").format(now.getTime());

        this.binding.subtitle.setText(time);
        // Gives the full weekday name, a two-digit day and the short month name, keeping the
        // trailing space from the pattern.
        final String date = new SimpleDateFormat("EEEE dd MMM ").format(now.getTime());
        this.binding.title.setText(date);
        this.wallpaperName = this.getIntent().getStringExtra("current_wallpaper");
        final String wallpaperUri = "file:///android_asset/" + this.wallpaperName;
        Log.e("current_wallpaper", "onCreate: " + this.wallpaperName);
        // This decoded bitmap is what ProgressShow sets; the Glide load below is only for display.
        this.wallpaperBitmap = AppUtils.loadAssetBitmap(this, this.wallpaperName);
        // Both listener methods return false, so Glide keeps its default handling: a failure is
        // not consumed, and a loaded drawable is set into arrow.
        com.bumptech.glide.Glide.with(this).load(wallpaperUri).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(this.binding.arrow);
        // Tapping the full-screen image hides the system bars again.
        this.binding.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                WallpaperPreviewActivity.this.hideSystemUi();
            }
        });
        // Both views go to onClick above, which switches on the view id.
        this.binding.icon.setOnClickListener(this);
        this.binding.thumbnail.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(this.binding.icon);
        ViewPressAnimationKt.applyPressEffect(this.binding.thumbnail);
    }


    /**
     * Unboxes a task result: it throws ClassCastException if the result is not an Integer and
     * NullPointerException if it is null.
     */
    public static int asInteger(Object result) {
        return (Integer) result;
    }

    /**
     * The task given to TaskRunner. call does the WallpaperManager work and returns a code,
     * setDataAfterLoading turns that code into a toast and navigation, and setUiForLoading shows
     * the loading dialog.
     */
    @Keep
    public class ProgressShow extends AsyncDataTask {
        /**
         * The mode from the choice dialog: 0 means home, 1 means lock, and any other value means
         * both.
         */
        int option;

        /**
         * Returns the option on success, so the result code equals the mode, or 4 on IOException.
         * For example, mode 2 sets both wallpapers, returns 2 and gets the home and lock toast.
         */
        @Override
        public Integer call() {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallpaperPreviewActivity.this);
            try {
                if (this.option == 0) {
                    // A null crop hint uses the whole bitmap, and false turns off backup for this
                    // wallpaper.
                    wallpaperManager.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                } else if (this.option == 1) {
                    wallpaperManager.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_LOCK);
                } else {
                    // The lock wallpaper is set first, then the home one. If the lock call throws,
                    // the home screen is left unchanged and 4 is returned.
                    wallpaperManager.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_LOCK);
                    wallpaperManager.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                }
                return this.option;
            } catch (IOException e) {
                e.printStackTrace();
                return 4;
            }
        }

        public ProgressShow(int option) {
            this.option = option;
            // Each task replaces the activity's loadingDialog, so setUiForLoading shows the dialog
            // made for this task.
            WallpaperPreviewActivity.this.loadingDialog = new SimpleDialog(WallpaperPreviewActivity.this);
        }

        @Override
        public void setDataAfterLoading(Object result) {
            // Codes 0 and 1 have their own messages and 4 is the failure; every other code shows
            // the third.
            int code = WallpaperPreviewActivity.asInteger(result);
            if (code == 0) {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper set successfully on home screen", Toast.LENGTH_SHORT).show();
            } else if (code == 1) {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper set successfully on lock screen", Toast.LENGTH_SHORT).show();
            } else if (code == 4) {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper set successfully on home & lock screen", Toast.LENGTH_SHORT).show();
            }
            // Closes the preview after the toast. The interstitial call below still receives this
            // activity.
            WallpaperPreviewActivity.this.onBackPressed();
            // AdManager shows a preloaded interstitial only on every second call across the app.
            AdManager.showInterstitialEveryOther(WallpaperPreviewActivity.this);
            super.setDataAfterLoading(result);
        }

        @Override
        public void setUiForLoading() {
            // Shows the dialog made in the constructor, if the field is still set.
            if (WallpaperPreviewActivity.this.loadingDialog != null) {
                WallpaperPreviewActivity.this.loadingDialog.showDialog();
            }
        }
    }

}
