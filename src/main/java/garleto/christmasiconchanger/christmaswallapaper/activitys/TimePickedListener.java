/*
 * Completes the date-then-time selection by adding the chosen hour and minute to the picked
 * calendar. It stores that moment as the time interval of the activity's first CountDownModel, or
 * of a new model if the list is empty. It then makes that model the static currentModel and
 * refreshes the preview texts.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.CountDownModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.SingleCountDownWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
     final DatePickedListener datePickedListener;

    TimePickedListener(DatePickedListener datePickedListener) {
        this.datePickedListener = datePickedListener;
    }

    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
       AppUtils.resetActivityInstances();

        // Seconds and milliseconds are not reset, so they keep the values from when the calendar
        // was created in onClick.
        datePickedListener.pickedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datePickedListener.pickedCalendar.set(Calendar.MINUTE, minute);
        // Replaces the model's style list with a fresh one-element list holding the activity's
        // shared singleWidgetModel.
        List<SingleCountDownWidgetModel> singleCountDownWidgetModelList = new ArrayList<>();
        singleCountDownWidgetModelList.add(datePickedListener.activity.singleWidgetModel);
        if (datePickedListener.activity.countDownModels.size() > 0) {
            ((CountDownModel) datePickedListener.activity.countDownModels.get(0)).setSingleBatteryWidgetModelList(singleCountDownWidgetModelList);
            ((CountDownModel) datePickedListener.activity.countDownModels.get(0)).setTimeinterval(datePickedListener.pickedCalendar.getTime());
            datePickedListener.activity.selectedDate = datePickedListener.pickedCalendar.getTime();
            // currentModel must point at this model before updateDisplayTexts runs, because that
            // method reads only the static field.
            AddCountDownWidgetsActivity.currentModel = (CountDownModel) datePickedListener.activity.countDownModels.get(0);
        } else {
            CountDownModel countDownModel = new CountDownModel();
            countDownModel.setSingleBatteryWidgetModelList(singleCountDownWidgetModelList);
            countDownModel.setTimeinterval(datePickedListener.pickedCalendar.getTime());
            datePickedListener.activity.selectedDate = datePickedListener.pickedCalendar.getTime();
            datePickedListener.activity.countDownModels.add(countDownModel);
            AddCountDownWidgetsActivity.currentModel = countDownModel;
        }
        // Runs last because updateDisplayTexts calls currentModel.getTimeinterval(), which is set
        // just above.
        datePickedListener.activity.updateDisplayTexts();
    }
}
