/*
 * Robolectric test of OptionSheetDialog. The sheet is expected to show itself when built, report
 * each option tapped to its listener, and close only on the icon tap.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garleto.christmasiconchanger.christmaswallapaper.R;

@RunWith(RobolectricTestRunner.class)
public class OptionSheetDialogTest {

    @Test
    public void reportsEachOptionAndClosesOnTheCloseTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionSheetDialog sheet = new OptionSheetDialog(activity);
        // No show call is made, so the sheet's showing state comes from its constructor.
        assertTrue(sheet.isShowing());
        List<Integer> chosen = new ArrayList<>();
        sheet.setOptionListener(chosen::add);
        sheet.findViewById(R.id.imageOne).performClick();
        sheet.findViewById(R.id.imageTwo).performClick();
        // imageOne reports 1 and imageTwo reports 0, in tap order, and neither tap closes the
        // sheet.
        assertEquals(List.of(1, 0), chosen);
        assertTrue(sheet.isShowing());
        // Only this icon tap is expected to dismiss the sheet.
        sheet.findViewById(R.id.icon).performClick();
        assertFalse(sheet.isShowing());
    }
}
