/*
 * Receives the date chosen in the countdown date picker, stores it in the shared picked calendar,
 * then opens a 12-hour time picker preset to the current time. The time picker's
 * TimePickedListener finishes the selection.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import garleto.christmasiconchanger.christmaswallapaper.R;

import java.util.Calendar;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    final AddCountDownWidgetsActivity activity;
    /**
     * The same Calendar instance that onClick used for setMinDate; TimePickedListener later adds
     * the hour and minute to it.
     */
    final Calendar pickedCalendar;
    final Calendar currentCalendar;
    DatePickedListener(AddCountDownWidgetsActivity activity, Calendar pickedCalendar, Calendar currentCalendar) {
        this.activity = activity;
        this.pickedCalendar = pickedCalendar;
        this.currentCalendar = currentCalendar;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields change here. Hour, minute and seconds remain from when the calendar
        // was created until the time is picked.
        pickedCalendar.set(year, monthOfYear, dayOfMonth);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.MyDialogTheme, new TimePickedListener(DatePickedListener.this)
                , currentCalendar.get(Calendar.HOUR_OF_DAY), currentCalendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }
}
