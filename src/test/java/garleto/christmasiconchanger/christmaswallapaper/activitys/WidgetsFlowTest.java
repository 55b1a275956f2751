/*
 * Robolectric tests that go from HomeActivity through AllWidgetsActivity to each widget's setup
 * screen, pin a widget, and then check what the placed widget shows. Each test calls open to reach
 * a setup screen and act on it, then place to create the widget, run the UpdateService that its
 * provider started, and return the widget's View. Both helpers share the app and the shadow of its
 * AppWidgetManager, so place must come after the setup screen's action. The PartialUpdates shadow
 * lets updates that arrive after the first one change the same View that the tests hold.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Large;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Medium;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.services.UpdateService;

/** Countdown, battery, quote and calendar widgets, each added from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetsFlowTest.PartialUpdates.class)
public class WidgetsFlowTest {

    /** Applies partial updates to the widget's view, as the launcher does. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdates extends ShadowAppWidgetManager {
        /**
         * Reapplies the RemoteViews onto the View that getViewFor returns for this id, so it
         * changes only what this update sets and leaves views from earlier updates in place.
         */
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    /**
     * Both fields are made again for each test, so no test sees another's widgets.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Takes the next intent that from started, which also removes it from the queue, checks its
     * target class and builds that activity with the same intent so its extras arrive; if nothing
     * was started, getComponent throws a NullPointerException.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home, then the widgets button, then the entry of AllWidgetsActivity. */
    private <T extends Activity> T open(Class<T> type, int entry) {
        // Turned on before any screen is built, so the setup screens find pinning supported.
        widgets.setRequestPinAppWidgetSupported(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.widgets_button).performClick();
        AllWidgetsActivity all = next(home, AllWidgetsActivity.class);
        all.findViewById(entry).performClick();
        return next(all, type);
    }

    /** The launcher places the pinned widget; the provider starts UpdateService, run here. */
    private View place(Class provider, int layout, UpdateService[] service) {
        // The setup screen's action must already have registered exactly one widget id for this
        // provider.
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, provider)).length);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Activities and the toast count from earlier steps are cleared or noted first, so the
        // checks after createWidget see only what the widget's update does.
        int toasts = ShadowToast.shownToastCount();
        int id = widgets.createWidget(provider, layout);
        // The launcher's update of the new widget, like every periodic one, leaves the user where they are.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The intent comes from the provider's start of UpdateService; startCommand passes flags 0
        // and start id 1.
        Intent intent = shadowOf(app).getNextStartedService();
        // The service goes back to the caller through service[0], while the method returns the
        // View.
        service[0] = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
        // Runs the work the service posted, so its first update reaches the View before it is
        // returned.
        idle();
        return widgets.getViewFor(id);
    }

    /**
     * For tests that do not need the service.
     */
    private View place(Class provider, int layout) {
        return place(provider, layout, new UpdateService[1]);
    }

    /**
     * Runs every task already due on the main looper without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownPickedDateCountsDownOnMediumWidget() {
        // imageView6 is the countdown entry in AllWidgetsActivity, and gridImage3 picks the design
        // shown on the medium widget.
        CountDownWidgetsListActivity list = open(CountDownWidgetsListActivity.class, R.id.imageView6);
        list.findViewById(R.id.gridImage3).performClick();
        AddCountDownWidgetsActivity add = next(list, AddCountDownWidgetsActivity.class);
        // Saving before any date is chosen shows the no-date toast and does not go on.
        add.findViewById(R.id.textSave).performClick();
        assertEquals(add.getString(R.string.no_date_select_message), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.imageButton2).performClick();
        Calendar target = Calendar.getInstance();
        // The target is 2 days and 210 minutes ahead, which is 2 days, 3 h and 30 min.
        target.add(Calendar.MINUTE, 2 * 24 * 60 + 210);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getDatePicker().updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date dialog's OK opens the time dialog, which only exists after this idle.
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The 3 h 30 min remainder shows as 03 on the add screen.
        assertEquals("03", text(add.getWindow().getDecorView(), R.id.textView8));

        add.findViewById(R.id.textSave).performClick();
        View widget = place(NewAppWidgetProvider_Medium.class, R.layout.countdown_medium_widget_layout);
        // The pickers drop the seconds, so slightly less than 2 d 3 h 30 min is left, which still
        // reads as 02 days and 03 hours.
        assertEquals("02", text(widget, R.id.days));
        assertEquals("03", text(widget, R.id.hours));
    }

    @Test
    public void batteryWidgetShowsLevelBarAndCharging() {
        // The level comes from the BatteryManager capacity property and the charging state from a
        // sticky ACTION_BATTERY_CHANGED broadcast, which a receiver registered later still gets.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        open(BatteryWidgetActivity.class, R.id.imageView5).findViewById(R.id.apply_button).performClick();
        View widget = place(NewAppWidgetProvider_Small.class, R.layout.battery_indicator_layout);
        assertEquals("64%", text(widget, R.id.progress_txt));
        assertEquals(64, ((ProgressBar) widget.findViewById(R.id.progress)).getProgress());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.charging_image).getVisibility());

        // Unplugging is sent the same way; idleFor moves the main clock on by one second so any
        // work due by then runs and changes the same View.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, widget.findViewById(R.id.charging_image).getVisibility());
    }

    @Test
    public void quoteTappedShowsItsImageOnSmallWidget() {
        // imageView4 is the quotes entry; the idle runs queued work before the list's first row is
        // read.
        QuotesWidgetsListActivity quotes = open(QuotesWidgetsListActivity.class, R.id.imageView4);
        idle();
        ((RecyclerView) quotes.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        View widget = place(NewAppWidgetProvider_Small.class, R.layout.quotes_widget_small);
        Bitmap image = ((BitmapDrawable) ((ImageView) widget.findViewById(R.id.image)).getDrawable()).getBitmap();
        // quoteslist/1.png is 160 x 160; the medium ones are 320 wide.
        assertEquals(160, image.getWidth());
        assertEquals(160, image.getHeight());
    }

    @Test
    public void calendarLargeWidgetDrawsMonthWeekdaysAndToday() {
        // imageView3 is the calendar entry and gridImage4 picks the large design.
        open(CalendarWidgetsListActivity.class, R.id.imageView3).findViewById(R.id.gridImage4).performClick();
        View widget = place(NewAppWidgetProvider_Large.class, R.layout.calender_large_widget_layout);
        Calendar now = Calendar.getInstance();
        assertEquals(DateFormat.format("MMMM yyyy", now).toString(), text(widget, R.id.tv_month));
        ViewGroup grid = widget.findViewById(R.id.widget_calendar_month_calendar);
        // Seven rows: row 0 holds the weekday names and rows 1 to 6 the weeks.
        assertEquals(7, grid.getChildCount());
        StringBuilder names = new StringBuilder();
        StringBuilder today = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            names.append(((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(i)).getText());
            for (int week = 1; week < 7; week++) {
                View day = ((ViewGroup) grid.getChildAt(week)).getChildAt(i);
                // Only the today layout has a background image.
                if (((ImageView) day.findViewById(R.id.iv_background)).getDrawable() != null) today.append(text(day, android.R.id.text1));
            }
        }
        // The names read SMTWTFS, so each is one letter and the week starts on Sunday.
        assertEquals("SMTWTFS", names.toString());
        // Only one cell in the six weeks may carry the background, and it must be today's day
        // number.
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), today.toString());
    }

    @Test
    public void serviceRunsInForegroundAndWidgetTapOpensWidgets() {
        // gridImage2 picks the small calendar design.
        open(CalendarWidgetsListActivity.class, R.id.imageView3).findViewById(R.id.gridImage2).performClick();
        UpdateService[] service = new UpdateService[1];
        View widget = place(NewAppWidgetProvider_Small.class, R.layout.calander_small_widget_layout, service);
        // The foreground notification's content PendingIntent opens HomeActivity.
        Intent onTap = shadowOf(shadowOf(service[0]).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), onTap.getComponent().getClassName());
        // The small calendar shows today's day of the month in two digits.
        assertEquals(DateFormat.format("dd", Calendar.getInstance()).toString(), text(widget, R.id.txt_datecount));

        while (shadowOf(app).getNextStartedActivity() != null) ;
        // A tap on the widget itself opens AllWidgetsActivity, not the HomeActivity that the
        // notification opens.
        widget.performClick();
        assertEquals(AllWidgetsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
