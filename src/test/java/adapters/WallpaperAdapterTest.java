/*
 * Robolectric test of WallpaperAdapter in frame mode. Three items are shown in a four-column grid,
 * and the selected mark is read from each row's holder. A tap on an item is then expected both to
 * reach the SelectionListener and to move the mark to that item. The listener stands in for the
 * app by saving the tapped choice to the package's preferences under the selected-frame key.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.activitys.TestApps;
import garleto.christmasiconchanger.christmaswallapaper.modul.AssertModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAdapterTest {

    /**
     * Reads the selectedMark visibility of the holder at a position. The holder exists only once
     * the grid has laid that row out; otherwise findViewHolderForAdapterPosition gives null and
     * this throws.
     */
    private int markOf(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selectedMark).getVisibility();
    }

    @Test
    public void marksTheStoredFrameAndFollowsATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        ArrayList<AssertModel> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The items carry indexes 10, 11 and 12, so no index equals its position and the
            // checks below can tell the two apart.
            items.add(new AssertModel("readymadeicon/Camera.png", 10 + i));
        }
        List<String> chosen = new ArrayList<>();
        SelectionListener listener = (path, index, key) -> {
            chosen.add(key + " " + path + " " + index);
            // Storing index - 10 turns the item index back into its grid position: a tap on the
            // third item stores 12 - 10 = 2.
            prefs.edit().putInt(activity.getString(R.string.selected_frame_index_val), index - 10).commit();
        };
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(new WallpaperAdapter(activity, true, AppUtils.FRAME_TYPE, listener, items));
        // Attaching the grid to the activity gives it a window to be measured and laid out in, so
        // its holders exist before they are read.
        activity.setContentView(grid);
        TestApps.idle(100);
        // With nothing stored the frame mark sits on position 1.
        assertEquals(View.GONE, markOf(grid, 0));
        assertEquals(View.VISIBLE, markOf(grid, 1));

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestApps.idle(100);
        // The single entry shows that the listener ran once, with the FRAME key, the item's path
        // and its index 12 rather than its position 2.
        assertEquals(List.of("FRAME readymadeicon/Camera.png 12"), chosen);
        assertEquals(View.GONE, markOf(grid, 1));
        assertEquals(View.VISIBLE, markOf(grid, 2));
    }
}
