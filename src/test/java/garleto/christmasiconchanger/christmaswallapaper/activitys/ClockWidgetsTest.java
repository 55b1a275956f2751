/*
 * Robolectric tests that walk from HomeActivity through the widget lists into
 * AddClockWidgetsActivity for the small, medium and large clock. They pick time zones in
 * AddClockActivity or AddMultipleClockActivity and then add the widget. Each screen is built from
 * the intent its predecessor started, and results are handed back with receiveResult, so extras
 * and results travel as they do between real activities. The last two tests cover adding without
 * pinning, where onboarding saves the clock and a service start follows, and pinned widgets, whose
 * views UpdateService fills in.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Large;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Medium;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.World_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.services.UpdateService;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetsTest {

    /**
     * Clicks a view and pops the next started-activity intent from the shadow, so each call sees
     * only what its own click started. It returns null if the click started nothing.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A RecyclerView creates holders only for rows it has laid out, so the list is measured and
     * laid out at exactly 1000 by 1000 before the holder is fetched. A row outside that area has
     * no holder, and this throws.
     */
    static View row(RecyclerView list, int position) {
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home, the widget list, the clock list, then the size: small 0, medium 1, large 2. */
    static AddClockWidgetsActivity open(int size) {
        // Each screen is built from the intent the previous click started, so extras such as
        // clock_no reach the next screen as they do in the app.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Activity all = Robolectric.buildActivity(AllWidgetsActivity.class, click(home, R.id.widgets_button)).setup().get();
        Activity clocks = Robolectric.buildActivity(ClockWidgetsListActivity.class, click(all, R.id.imageView2)).setup().get();
        int[] sizes = {R.id.previewImage2, R.id.previewImage3, R.id.previewImage4};
        return Robolectric.buildActivity(AddClockWidgetsActivity.class, click(clocks, sizes[size])).setup().get();
    }

    static void pickZone(AddClockWidgetsActivity add, String query) throws InterruptedException {
        // On the small screen this button opens the single-zone list.
        Intent pick = click(add, R.id.ib_AddLarge);
        AddClockActivity zones = Robolectric.buildActivity(AddClockActivity.class, pick).setup().get();
        RecyclerView list = zones.findViewById(R.id.cityRecyclerView);
        // Waits until the zone list has an adapter, since rows cannot be filtered or tapped before
        // that.
        TestApps.waitFor(() -> list.getAdapter() != null);
        ((EditText) zones.findViewById(R.id.searchEdit)).setText(query);
        row(list, 0).performClick();
        // receiveResult hands the picker's result code and intent to the add screen's result
        // handling, as the system does when the picker finishes.
        shadowOf(add).receiveResult(pick, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
    }

    static void pickFour(AddClockWidgetsActivity add, int button) throws InterruptedException {
        Intent pick = click(add, button);
        AddMultipleClockActivity picker = Robolectric.buildActivity(AddMultipleClockActivity.class, pick).setup().get();
        RecyclerView zones = picker.findViewById(R.id.indexRecyclerView);
        TestApps.waitFor(() -> zones.getAdapter() != null);
        // Rows 0 to 3 are the four picks, and imageView4 confirms them.
        for (int i = 0; i < 4; i++) row(zones, i).performClick();
        picker.findViewById(R.id.imageView4).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void homeOpensEachWidgetListAndTheThreeClockSizes() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AllWidgetsActivity all = Robolectric.buildActivity(AllWidgetsActivity.class, click(home, R.id.widgets_button)).setup().get();
        int[] entries = {R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6};
        // Entries and list activities are paired by index, so imageView2 opens the clock list and
        // imageView6 opens the countdown list.
        Class<?>[] lists = {ClockWidgetsListActivity.class, CalendarWidgetsListActivity.class,
                QuotesWidgetsListActivity.class, BatteryWidgetActivity.class, CountDownWidgetsListActivity.class};
        Intent toClocks = null;
        for (int i = 0; i < entries.length; i++) {
            Intent next = click(all, entries[i]);
            assertEquals(lists[i].getName(), next.getComponent().getClassName());
            // The intent from the first entry is kept to build the clock list below.
            if (i == 0) toClocks = next;
        }
        // Both click_action1 here and image2 below are expected to finish their screen.
        all.findViewById(R.id.click_action1).performClick();
        assertTrue(all.isFinishing());

        ClockWidgetsListActivity clocks = Robolectric.buildActivity(ClockWidgetsListActivity.class, toClocks).setup().get();
        int[] sizes = {R.id.previewImage2, R.id.previewImage3, R.id.previewImage4};
        for (int i = 0; i < sizes.length; i++) {
            Intent add = click(clocks, sizes[i]);
            assertEquals(AddClockWidgetsActivity.class.getName(), add.getComponent().getClassName());
            // The size button's clock_no extra is its index: 0 for small, 1 for medium and 2 for
            // large.
            assertEquals(i, add.getIntExtra("clock_no", -1));
        }
        clocks.findViewById(R.id.image2).performClick();
        assertTrue(clocks.isFinishing());
    }

    @Test
    public void smallClockTakesTheZoneTappedInTheFilteredList() throws Exception {
        AddClockWidgetsActivity add = open(0);
        Intent pick = click(add, R.id.ib_AddLarge);
        assertEquals(AddClockActivity.class.getName(), pick.getComponent().getClassName());
        AddClockActivity zones = Robolectric.buildActivity(AddClockActivity.class, pick).setup().get();
        RecyclerView list = zones.findViewById(R.id.cityRecyclerView);
        TestApps.waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, zones.findViewById(R.id.progressLayout).getVisibility());
        assertEquals(View.VISIBLE, zones.findViewById(R.id.contentLayout).getVisibility());
        // Before filtering, the list holds one row per available time zone ID.
        assertEquals(TimeZone.getAvailableIDs().length, list.getAdapter().getItemCount());
        ((EditText) zones.findViewById(R.id.searchEdit)).setText("kolk");
        // The query "kolk" leaves one row, Asia/Kolkata, so the filter matches regardless of the
        // capital K.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertTrue(zones.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(zones).getResultCode(), shadowOf(zones).getResultIntent());
        assertEquals("Kolkata", ((TextView) add.findViewById(R.id.cityName)).getText().toString());
        // The picked zone is shown as Kolkata with the offset +05:30.
        assertEquals("+05:30", ((TextView) add.findViewById(R.id.gmtText)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) add.findViewById(R.id.clockImage)).getDrawable()).getBitmap());
    }

    @Test
    public void multiplePickerReturnsExactlyFourForMediumAndLarge() throws Exception {
        AddClockWidgetsActivity medium = open(1);
        Intent pick = click(medium, R.id.ib_AddMedium);
        AddMultipleClockActivity picker = Robolectric.buildActivity(AddMultipleClockActivity.class, pick).setup().get();
        RecyclerView zones = picker.findViewById(R.id.indexRecyclerView);
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        TestApps.waitFor(() -> zones.getAdapter() != null);
        row(zones, 0).performClick();
        // A second tap on a selected city takes no second slot.
        row(zones, 0).performClick();
        // After two taps on row 0 the grid still holds one clock, so the second tap neither adds
        // the city again nor removes it.
        assertEquals(1, grid.getAdapter().getItemCount());
        // Rows 0 to 4 are tapped in turn. Row 0 is already in, rows 1 to 3 bring the grid to four,
        // and row 4 is refused with the toast.
        for (int i = 0; i < 5; i++) row(zones, i).performClick();
        assertEquals("You can select up to 4 clocks", ShadowToast.getTextOfLatestToast());
        assertEquals(4, grid.getAdapter().getItemCount());
        // Tapping a clock in the grid removes it, taking the count from 4 to 3.
        row(grid, 0).findViewById(R.id.rootLayout).performClick();
        assertEquals(3, grid.getAdapter().getItemCount());
        // Confirming with three clocks is refused, and the picker stays open.
        picker.findViewById(R.id.imageView4).performClick();
        assertEquals("Please select 4 clocks", ShadowToast.getTextOfLatestToast());
        // Row 5 brings the count back to four, and the confirm now finishes with the list as its
        // result.
        row(zones, 5).performClick();
        picker.findViewById(R.id.imageView4).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(4, ((List<?>) result.getSerializableExtra("INTENT_ADDMULTIPLECLOCK_SELECTEDLIST")).size());

        shadowOf(medium).receiveResult(pick, Activity.RESULT_OK, result);
        String fourth = ((Single_ClockModel) ((List<?>) result.getSerializableExtra("INTENT_ADDMULTIPLECLOCK_SELECTEDLIST")).get(3)).getStateorCity();
        // The fourth picked city must appear in row 3 of the medium screen's list.
        assertEquals(fourth, ((TextView) row(medium.findViewById(R.id.multipleClockList), 3).findViewById(R.id.cityName)).getText().toString());
        AddClockWidgetsActivity large = open(2);
        // On the large screen the same button opens the multiple picker rather than the
        // single-zone list.
        Intent pickLarge = click(large, R.id.ib_AddLarge);
        assertEquals(AddMultipleClockActivity.class.getName(), pickLarge.getComponent().getClassName());
        // The medium result is reused for the large screen, which is expected to show the same
        // fourth city.
        shadowOf(large).receiveResult(pickLarge, Activity.RESULT_OK, result);
        assertEquals(fourth, ((TextView) row(large.findViewById(R.id.largeClockList), 3).findViewById(R.id.cityName)).getText().toString());
    }

    @Test
    public void addWithoutPinningOrOnListedDevicesRunsOnboardingThenSavesAndBroadcasts() throws Exception {
        AddClockWidgetsActivity add = open(0);
        add.findViewById(R.id.btn_add).performClick();
        // Tapping add with no zone picked only shows a toast.
        assertEquals("Please add a clock first", ShadowToast.getTextOfLatestToast());
        pickZone(add, "kolk");
        AppWidgetManager manager = add.getSystemService(AppWidgetManager.class);
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        // The device is set before the first add tap and the model is changed before the second.
        // One tap therefore runs on this device with pinning supported, and the other on a Pixel
        // without pinning.
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setModel("POCO F1");
        add.findViewById(R.id.btn_add).performClick();
        ShadowBuild.setModel("Pixel");
        shadowOf(manager).setRequestPinAppWidgetSupported(false);
        add.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Neither tap pins a widget, since no id exists for the small provider. The fragment
        // manager holds two fragments, and index 1 is driven below as the onboarding dialog.
        assertEquals(2, add.getSupportFragmentManager().getFragments().size());
        assertEquals(0, manager.getAppWidgetIds(new ComponentName(add, NewAppWidgetProvider_Small.class)).length);

        View dialog = add.getSupportFragmentManager().getFragments().get(1).getView();
        dialog.findViewById(R.id.next_button).performClick();
        // Two next taps reach the last page. After that, the clock is found saved and a service
        // start is recorded.
        dialog.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = add.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", 0);
        // The clock is saved under widget id 0, as no id was pinned, and the stored value holds
        // the zone ID Asia/Kolkata.
        assertTrue(prefs.getString("appwidget_0", "").contains("Asia/Kolkata"));
        Intent start = shadowOf(add.getApplication()).getNextStartedService();
        assertEquals("small", start.getStringExtra("FROM"));
        assertEquals("Kolkata", ((World_ClockModel) start.getSerializableExtra("SERVICE_CLOCKMODEL")).getClockModel().getStateorCity());

        // Deleting widget 0 clears its saved entry and stops UpdateService.
        new NewAppWidgetProvider_Small().onReceive(add, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals("", prefs.getString("appwidget_0", ""));
        assertEquals(UpdateService.class.getName(), shadowOf(add.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void pinnedWidgetsOfEachSizeDrawTheirClocksAndRefresh() throws Exception {
        // Providers, layouts, and the ids of the city text and clock image are all paired by size
        // index.
        Class<?>[] providers = {NewAppWidgetProvider_Small.class, NewAppWidgetProvider_Medium.class, NewAppWidgetProvider_Large.class};
        int[] layouts = {R.layout.clock_small_layout, R.layout.clock_medium_layout, R.layout.largeclocklayout};
        int[] cities = {R.id.txcityName, R.id.txcityNameWithgmt4, R.id.txcityNameWithgmt4};
        int[] clocks = {R.id.imgclockProfile, R.id.imgclockProfile4, R.id.imgclockProfile4};
        String fourth = TimeZone.getAvailableIDs()[3];
        // Medium and large show the city part of the fourth available zone ID: the text after the
        // first slash, with underscores turned into spaces. An ID such as Area/Some_City would
        // show Some City. This holds because pickFour taps rows 0 to 3 and the picker is expected
        // to list zones in getAvailableIDs order.
        String[] names = {"Kolkata", fourth.substring(fourth.indexOf('/') + 1).replace('_', ' '), null};
        names[2] = names[1];
        for (int size = 0; size < 3; size++) {
            AddClockWidgetsActivity add = open(size);
            if (size == 0) pickZone(add, "kolk"); else pickFour(add, size == 1 ? R.id.ib_AddMedium : R.id.ib_AddLarge);
            ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(add));
            manager.setRequestPinAppWidgetSupported(true);
            add.findViewById(R.id.btn_add).performClick();
            // With pinning supported, the add tap leaves exactly one widget id for this size's
            // provider.
            assertEquals(1, AppWidgetManager.getInstance(add).getAppWidgetIds(new ComponentName(add, providers[size])).length);

            // The launcher places the pinned widget: onUpdate finds nothing saved for the new id and
            // takes the model the add screen left in AddClockWidgetsActivity.currentModel.
            int id = manager.createWidget((Class) providers[size], layouts[size]);
            Intent start = shadowOf(add.getApplication()).getNextStartedService();
            // The service is built from the intent the add screen started and is sent one start
            // command.
            ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
            int city = cities[size], clock = clocks[size];
            // Waits until the service has written the city into the widget view.
            TestApps.waitFor(() -> ((TextView) manager.getViewFor(id).findViewById(city)).getText().length() > 0);
            assertEquals(names[size], ((TextView) manager.getViewFor(id).findViewById(city)).getText().toString());
            Drawable drawn = ((ImageView) manager.getViewFor(id).findViewById(clock)).getDrawable();
            // Then waits for the clock image to differ from the one first read, which shows that
            // the widget is drawn again after its first draw.
            TestApps.waitFor(() -> ((ImageView) manager.getViewFor(id).findViewById(clock)).getDrawable() != drawn);
            service.destroy();
        }
    }
}
