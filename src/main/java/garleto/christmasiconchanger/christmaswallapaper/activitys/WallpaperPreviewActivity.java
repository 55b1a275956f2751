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

/**
 * Previews one asset wallpaper full screen, with the current time and date, and applies it through
 * ProgressShow.
 */
public class WallpaperPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    PageItemBinding binding;
    SimpleDialog loadingDialog;
    Bitmap wallpaperBitmap;
    String wallpaperName;


    /**
     * Reapplied from the visibility listener and on preview taps, so the flags return whenever the
     * system changes them.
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
        switch (view.getId()) {
            case R.id.lnrBack:
                onBackPressed();
                return;
            case R.id.icon:
                ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2103K19I");
                // The chosen mode is passed unchanged to ProgressShow: 0 home, 1 lock, any other
                // value both.
                new ChoiceSheetDialog(this, wallpaperName).setChoiceListener(new ChoiceSheetDialog.OnChoiceListener() {
                    @Override
                    public void onChoiceSelected(int mode) {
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
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(final int n) {
                WallpaperPreviewActivity.this.hideSystemUi();
            }
        });
        // Time and date come from one Calendar snapshot, so they cannot disagree across a minute
        // boundary.
        final Calendar instance = Calendar.getInstance();
        final String format = new SimpleDateFormat("HH:mm a").format(instance.getTime());

        this.binding.subtitle.setText(format);
        final String format2 = new SimpleDateFormat("EEEE dd MMM ").format(instance.getTime());
        this.binding.title.setText(format2);
        // The extra is an asset-relative path; both the applied bitmap and the preview URI below
        // derive from it.
        this.wallpaperName = this.getIntent().getStringExtra("current_wallpaper");
        final String string = "file:///android_asset/" + this.wallpaperName;
        Log.e("current_wallpaper", "onCreate: " + this.wallpaperName);
        // Decoded here on the main thread; ProgressShow applies this bitmap, not the image shown
        // in the preview.
        this.wallpaperBitmap = AppUtils.loadAssetBitmap(this, this.wallpaperName);
        com.bumptech.glide.Glide.with(this).load(string).listener(new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object o, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return onResourceReady((Drawable) resource, o, target, dataSource, isFirstResource);
            }

            @Override
            public boolean onLoadFailed(GlideException ex, Object o, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                // Both listener callbacks return false and do nothing else.
                return false;
            }

            public boolean onResourceReady(Drawable p0, Object p1, com.bumptech.glide.request.target.Target p2, com.bumptech.glide.load.DataSource p3, boolean p4) {
                return false;
            }
        }).into(this.binding.arrow);
        this.binding.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                WallpaperPreviewActivity.this.hideSystemUi();
            }
        });
        // Both views route through onClick, which dispatches on the view id.
        this.binding.icon.setOnClickListener(this);
        this.binding.thumbnail.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(this.binding.icon);
        ViewPressAnimationKt.applyPressEffect(this.binding.thumbnail);
    }


    /**
     * Unboxes a task result; a null or non-Integer value throws.
     */
    public static int asInteger(Object obj) {
        return (Integer) obj;
    }

    /**
     * Background task that applies wallpaperBitmap and returns a code: the option on success, 4 on
     * IOException.
     */
    @Keep
    public class ProgressShow extends AsyncDataTask {
        int option;

        @Override
        public Integer call() {
            WallpaperManager instance = WallpaperManager.getInstance(WallpaperPreviewActivity.this);
            try {
                // WallpaperManager flag 1 is the home (system) screen, 2 the lock screen; any
                // other option sets both, lock first.
                if (this.option == 0) {
                    instance.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                } else if (this.option == 1) {
                    instance.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_LOCK);
                } else {
                    instance.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_LOCK);
                    instance.setBitmap(WallpaperPreviewActivity.this.wallpaperBitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                }
                return this.option;
            } catch (IOException e) {
                e.printStackTrace();
                return 4;
            }
        }

        /**
         * Each new task replaces the activity's loadingDialog, so setUiForLoading shows this
         * task's dialog.
         */
        public ProgressShow(int i) {
            this.option = i;
            WallpaperPreviewActivity.this.loadingDialog = new SimpleDialog(WallpaperPreviewActivity.this);
        }

        @Override
        public void setDataAfterLoading(Object obj) {
            // Codes 0 and 1 have their own messages and 4 is the failure; every other code shows
            // the third.
            int asInteger = WallpaperPreviewActivity.asInteger(obj);
            if (asInteger == 0) {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper set successfully on home screen", Toast.LENGTH_SHORT).show();
            } else if (asInteger == 1) {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper set successfully on lock screen", Toast.LENGTH_SHORT).show();
            } else if (asInteger == 4) {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(WallpaperPreviewActivity.this, "Wallpaper set successfully on home & lock screen", Toast.LENGTH_SHORT).show();
            }
            // The preview is closed before the every-other-call interstitial check runs.
            WallpaperPreviewActivity.this.onBackPressed();
            AdManager.showInterstitialEveryOther(WallpaperPreviewActivity.this);
            super.setDataAfterLoading(obj);
        }

        @Override
        public void setUiForLoading() {
            if (WallpaperPreviewActivity.this.loadingDialog != null) {
                WallpaperPreviewActivity.this.loadingDialog.showDialog();
            }
        }
    }

}
