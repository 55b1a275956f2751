/*
 * Checks the wallpaper grid and its preview screen. A class-wide shadow replaces
 * WallpaperManager.setBitmap, recording the bitmap per flag or failing on demand. preview() builds
 * a preview screen and waits for its background image load. choose() taps set, picks one of the
 * choices and waits until the preview has finished, then returns what the shadow recorded. The
 * tests cover opening a card from home, each choice, the failure toast and the back buttons.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.SimpleDialog;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.adutils.AdManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperActivityTest.RecordingWallpaperManager.class)
public class WallpaperActivityTest {

    /** Records the bitmap set per flag; Robolectric's own shadow needs an SDK 36 class. */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Maps each which flag to the bitmap passed in, so a test can see which screens were set
         * and with which instance.
         */
        final Map<Integer, Bitmap> set = new HashMap<>();
        /**
         * When set, every setBitmap call throws, which drives the failure path.
         */
        boolean refused;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
            if (refused) throw new IOException("refused");
            set.put(which, bitmap);
            return 1;
        }
    }

    /** Taps set, picks a choice and waits until the task has closed the preview. */
    static Map<Integer, Bitmap> choose(WallpaperPreviewActivity preview, int choiceId) throws Exception {
        // Each Android instance has its own shadow, so this extracts the one behind this context's
        // WallpaperManager. It is cleared so results from an earlier choose call do not mix in.
        RecordingWallpaperManager manager = Shadow.extract(WallpaperManager.getInstance(preview));
        manager.set.clear();
        // The icon opens the choice dialog, and each choice shows a SimpleDialog while the task
        // runs.
        preview.binding.icon.performClick();
        ShadowDialog.getLatestDialog().findViewById(choiceId).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waiting for the preview to finish works as the signal that the task is done, on success
        // and on failure alike.
        TestApps.waitFor(preview::isFinishing);
        return manager.set;
    }

    /** Idles the main looper until background work (TaskRunner, Glide) has posted its result. */
    static WallpaperPreviewActivity preview(Intent intent) throws InterruptedException {
        WallpaperPreviewActivity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class, intent).setup().get();
        // The arrow view gets its drawable only once the loaded image is posted back, so it serves
        // as the ready signal.
        TestApps.waitFor(() -> preview.binding.arrow.getDrawable() != null);
        return preview;
    }

    @Test
    public void homeGridPreviewSetsBothScreens() throws Exception {
        // adRequestCount is a static counter shared across tests, so only its increase during this
        // flow is checked.
        int interstitialChecks = AdManager.adRequestCount.get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.wallpapers_button).performClick();
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = grid.binding.recyclerView;
        // The grid has two columns and four wallpapers.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(4, list.getAdapter().getItemCount());
        // The card at index 1 has to show its image before it is tapped, and it maps to
        // "wallpapers/2.png".
        ImageView card = list.getChildAt(1).findViewById(R.id.image);
        TestApps.waitFor(() -> card.getDrawable() != null);
        list.getChildAt(1).findViewById(R.id.card).performClick();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals("wallpapers/2.png", next.getStringExtra("current_wallpaper"));

        WallpaperPreviewActivity preview = preview(next);
        // The subtitle must look like "12:30 PM", and the title must be word, two digits, word,
        // followed by a trailing space.
        assertTrue(preview.binding.subtitle.getText().toString().matches("\\d\\d:\\d\\d \\S+"));
        assertTrue(preview.binding.title.getText().toString().matches("\\w+ \\d\\d \\w+ "));
        // The home and lock choice sets both flags with the very same bitmap the preview holds.
        Map<Integer, Bitmap> set = choose(preview, R.id.choiceTwo);
        assertNotNull(preview.wallpaperBitmap);
        assertSame(preview.wallpaperBitmap, set.get(WallpaperManager.FLAG_SYSTEM));
        assertSame(preview.wallpaperBitmap, set.get(WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper set successfully on home & lock screen", ShadowToast.getTextOfLatestToast());
        // The flow from home to a set wallpaper adds two to the counter.
        assertEquals(interstitialChecks + 2, AdManager.adRequestCount.get());
    }

    @Test
    public void homeAndLockChoicesSetOneScreenEach() throws Exception {
        Intent intent = new Intent().putExtra("current_wallpaper", "wallpapers/1.png");
        Map<Integer, Bitmap> set = choose(preview(intent), R.id.choiceZero);
        // FLAG_SYSTEM is 1 and FLAG_LOCK is 2, so "[1]" means only the home screen was set and
        // "[2]" means only the lock screen.
        assertEquals("[1]", set.keySet().toString());
        assertEquals("Wallpaper set successfully on home screen", ShadowToast.getTextOfLatestToast());

        set = choose(preview(intent), R.id.choiceOne);
        assertEquals("[2]", set.keySet().toString());
        assertEquals("Wallpaper set successfully on lock screen", ShadowToast.getTextOfLatestToast());

        WallpaperPreviewActivity refusing = preview(intent);
        ((RecordingWallpaperManager) Shadow.extract(WallpaperManager.getInstance(refusing))).refused = true;
        assertTrue(choose(refusing, R.id.choiceTwo).isEmpty());
        assertEquals("Wallpaper could not be set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonsCloseGridAndPreview() throws Exception {
        // Built without an intent; image1 closes the grid and the thumbnail closes the preview.
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        grid.binding.image1.performClick();
        assertTrue(grid.isFinishing());
        WallpaperPreviewActivity preview = preview(new Intent().putExtra("current_wallpaper", "wallpapers/3.png"));
        preview.binding.thumbnail.performClick();
        assertTrue(preview.isFinishing());
    }
}
