/*
 * Lets the user pick a countdown target date and time, preview it, and add it as a small, medium
 * or large home-screen countdown widget. onCreate builds one default CountDownModel (white
 * gradient, black text, the first font from ClockHelper.listFontPaths) and stores it both in
 * countDownModels and in the static currentModel. It then shows the preview layout chosen by the
 * "cd_no" extra. Tapping the date button opens a DatePickerDialog; its DatePickedListener opens a
 * time picker whose TimePickedListener writes the chosen moment into the model and calls
 * updateDisplayTexts. Save requires that moment to be set. It then saves the model and broadcasts
 * to the matching widget provider, asks the launcher to pin a new widget, or shows an
 * OnboardingDialog that saves and broadcasts once it is finished.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.databinding.SettingsLayoutBinding;
import app.onboarding.OnboardingDialog;
import com.google.gson.Gson;
import app.utils.ClockHelper;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Large;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Medium;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.CountDownModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.CountDown.SingleCountDownWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.CountdownFormatter;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddCountDownWidgetsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so TimePickedListener and loadCountDownModel can reach it. It holds the model most
     * recently built by onCreate or updated by a time pick, and each new activity instance
     * overwrites it.
     */
    public static CountDownModel currentModel;
    /**
     * Zero sends the add*Widget methods to the pin-request or dialog path. A non-zero id makes
     * them save the model under that id and broadcast straight to the provider.
     */
    int appWidgetId = 0;
    /**
     * Raw list whose entry at index 0 is the model that gets saved. onCreate adds that entry
     * before any click can happen, so the get(0) calls in onClick have something to read.
     */
    ArrayList countDownModels;
    /**
     * Widget size from the "cd_no" extra: 0 is small and 1 is medium. Any other value shows the
     * large layout and texts, but Save acts only on 0, 1 and 2.
     */
    int countDownNo;

    /**
     * Style entry that TimePickedListener reuses when it rebuilds the model's style list.
     */
    SingleCountDownWidgetModel singleWidgetModel;
    SettingsLayoutBinding binding;
   /**
    * Copy of the picked moment, set by TimePickedListener together with the model's time interval.
    */
   Date selectedDate;


    /**
     * Reads the JSON stored under "appwidget_" plus the id (for id 42, "appwidget_42") and parses
     * it with Gson. A missing key yields "", which Gson parses to null, so the method falls back
     * to currentModel. currentModel is itself null until an instance of this activity has been
     * created in the process.
     */
    public static CountDownModel loadCountDownModel(Context context, int appWidgetId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE);
        CountDownModel updateCountdownModel = new Gson().fromJson(sharedPreferences.getString("appwidget_" + appWidgetId, ""), CountDownModel.class);
        if (updateCountdownModel != null) {
            return updateCountdownModel;
        }
        return currentModel;
    }
   /**
    * Fills the preview texts from currentModel's time interval, passing unit codes 1 to 4 to
    * CountdownFormatter.formatCountdownUnit. The small layout shows all four units; the medium and
    * large layouts show units 2 to 4 in their own views. Callers must set the time interval first,
    * as TimePickedListener does.
    */
   public void updateDisplayTexts() {
        if (countDownNo == 0) {
            binding.textView2.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 1));
            binding.textView6.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 2));
            binding.textView10.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 3));
            binding.textView14.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 4));
        } else if (countDownNo == 1) {
            binding.textView8.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 2));
            binding.textView12.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 3));
            binding.textView16.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 4));
        } else {
            binding.textView7.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 2));
            binding.textView11.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 3));
            binding.textView15.setText(CountdownFormatter.formatCountdownUnit(currentModel.getTimeinterval(), 4));
        }
    }

    /**
     * imageView1 and imageView3 are the views with the ids imageButton2 and textSave.
     */
    public void onClick(View v) {
        int id = v.getId();
        int i = 1;

        switch (id) {
            case R.id.imageButton2:
                // Both calendars start at the current moment. pickedCalandar is later overwritten
                // by the picker listeners, but its value is read here first, so setMinDate blocks
                // dates before today.
                Calendar currentCalnder = Calendar.getInstance();
                Calendar pickedCalandar = Calendar.getInstance();
                DatePickerDialog dpd = new DatePickerDialog(this, R.style.MyDialogTheme,
                        new DatePickedListener(this, pickedCalandar, currentCalnder)
                        ,
                        currentCalnder.get(Calendar.YEAR), currentCalnder.get(Calendar.MONTH), currentCalnder.get(Calendar.DAY_OF_MONTH));
                dpd.getDatePicker().setMinDate(pickedCalandar.getTimeInMillis());
                dpd.show();
                overridePendingTransition(android.R.anim.fade_in, R.anim.layout_anim);
                break;

            case R.id.imageView2:
                onBackPressed();
                break;
            case R.id.textSave:
                // Save proceeds only once model 0 has a time. Otherwise the toast below is shown,
                // while a countDownNo outside 0 to 2 returns silently without any message.
                if (countDownNo == 0) {
                    if (((CountDownModel) this.countDownModels.get(0)).getTimeinterval() != null) {
                        addSmallWidget(i);
                        return;
                    }
                } else if (countDownNo == 1) {
                    if (((CountDownModel) this.countDownModels.get(0)).getTimeinterval() != null) {
                        addMediumWidget(i);
                        return;
                    }
                } else if (countDownNo != 2) {
                    return;
                } else if (((CountDownModel) this.countDownModels.get(0)).getTimeinterval() != null) {
                    addLargeWidget(i);
                    return;
                }
                // Reached when the selected size is valid but no date and time have been picked
                // yet.
                Toast.makeText(this, getResources().getString(R.string.no_date_select_message), Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    /**
     * Branch order matters. Three listed device names always go through the dialog. Otherwise a
     * non-zero appWidgetId updates that existing widget. Otherwise, on API 26+ with launcher
     * support, a pin request is made; any remaining case falls back to the dialog.
     */
    private void addSmallWidget(int i) {
        if (ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") || ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")) {
            showAddWidgetDialog(this, 0);
        } else if (this.appWidgetId != 0) {
            // The model is saved before broadcasting so that the provider can load it under this
            // id when it handles "ACTION_FROM_WIDGETLIST".
            ClockHelper.saveCountDownWidget(this, this.appWidgetId, (CountDownModel) this.countDownModels.get(0));
            Intent intent = new Intent(this, NewAppWidgetProvider_Small.class);
            intent.setAction("ACTION_FROM_WIDGETLIST");
            intent.putExtra("action_with_countdown", true);
            intent.putExtra("appWidgetId", this.appWidgetId);
            sendBroadcast(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName componentName = new ComponentName(this, NewAppWidgetProvider_Small.class);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The launcher fires this PendingIntent to the provider after pinning. Request
                // code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across requests, and
                // FLAG_IMMUTABLE satisfies the mutability flag that newer Android versions
                // require.
                appWidgetManager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(this, 0, new Intent(this, NewAppWidgetProvider_Small.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return;
            }
            showAddWidgetDialog(this, 0);
        } else {
            showAddWidgetDialog(this, 0);
        }
    }

    /**
     * Same decision order as addSmallWidget, but for the medium provider and dialog type 1.
     */
    private void addMediumWidget(int i) {
        if (ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") || ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")) {
            showAddWidgetDialog(this, 1);
        } else if (this.appWidgetId != 0) {
            ClockHelper.saveCountDownWidget(this, this.appWidgetId, (CountDownModel) this.countDownModels.get(0));
            Intent intent = new Intent(this, NewAppWidgetProvider_Medium.class);
            intent.setAction("ACTION_FROM_WIDGETLIST");
            intent.putExtra("action_with_countdown", true);
            intent.putExtra("appWidgetId", this.appWidgetId);
            sendBroadcast(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName componentName = new ComponentName(this, NewAppWidgetProvider_Medium.class);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                appWidgetManager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(this, 0, new Intent(this, NewAppWidgetProvider_Medium.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return;
            }
            showAddWidgetDialog(this, 1);
        } else {
            showAddWidgetDialog(this, 1);
        }
    }

    /**
     * Same decision order as addSmallWidget, but for the large provider and dialog type 2.
     */
    private void addLargeWidget(int i) {
        if (ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") || ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")) {
            showAddWidgetDialog(this, 2);
        } else if (this.appWidgetId != 0) {
            ClockHelper.saveCountDownWidget(this, this.appWidgetId, (CountDownModel) this.countDownModels.get(0));
            Intent intent = new Intent(this, NewAppWidgetProvider_Large.class);
            intent.setAction("ACTION_FROM_WIDGETLIST");
            intent.putExtra("action_with_countdown", true);
            intent.putExtra("appWidgetId", this.appWidgetId);
            sendBroadcast(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName componentName = new ComponentName(this, NewAppWidgetProvider_Large.class);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                appWidgetManager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(this, 0, new Intent(this, NewAppWidgetProvider_Large.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return;
            }
            showAddWidgetDialog(this, 2);
        } else {
            showAddWidgetDialog(this, 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        setContentView(view);

        // countDownModels is given exactly one default model so that Save and TimePickedListener
        // always find index 0.
        this.countDownModels = new ArrayList();
        List<SingleCountDownWidgetModel> singleWidgetModelList = new ArrayList();
        ArrayList<Integer> gradientColors = new ArrayList();
        gradientColors.add(ContextCompat.getColor(this, R.color.white));
        gradientColors.add(ContextCompat.getColor(this, R.color.white));
        // Requires listFontPaths to return at least one path, because get(0) is called on it.
        this.singleWidgetModel = new SingleCountDownWidgetModel(gradientColors, ContextCompat.getColor(this, R.color.black), (String) ClockHelper.listFontPaths(this).get(0));
        singleWidgetModelList.add(this.singleWidgetModel);
        CountDownModel countDownModel = new CountDownModel();
        countDownModel.setSingleBatteryWidgetModelList(singleWidgetModelList);
        this.countDownModels.add(countDownModel);
        // The static model is replaced on every creation, so the loadCountDownModel fallback
        // reflects the latest instance.
        currentModel = countDownModel;
        // imageView1 and imageView3 carry the ids handled in onClick. imageView2 closes the screen
        // through onBackPressed.
        binding.imageView1.setOnClickListener(this);
        binding.imageView3.setOnClickListener(this);
        binding.imageView2.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(binding.imageView1);
        ViewPressAnimationKt.applyPressEffect(binding.imageView3);
        ViewPressAnimationKt.applyPressEffect(binding.imageView2);
        // A missing "cd_no" extra defaults to 0, which shows the small layout.
        this.countDownNo = getIntent().getIntExtra("cd_no", 0);
        if (this.countDownNo == 0) {
            binding.relativeLayout3.setVisibility(View.VISIBLE);
            binding.relativeLayout2.setVisibility(View.GONE);
            binding.relativeLayout1.setVisibility(View.GONE);
            return;
        }
        // Any value other than 0 or 1 shows the large layout (relativeLayout1), matching the else
        // branch in updateDisplayTexts.
        if (this.countDownNo != 1) {
            binding.relativeLayout1.setVisibility(View.VISIBLE);
            binding.relativeLayout3.setVisibility(View.GONE);
            binding.relativeLayout2.setVisibility(View.GONE);
            return;
        }
        binding.relativeLayout2.setVisibility(View.VISIBLE);
        binding.relativeLayout3.setVisibility(View.GONE);
        binding.relativeLayout1.setVisibility(View.GONE);
    }


   /**
    * Once the onboarding dialog finishes, saves model 0 under appWidgetId and broadcasts to a
    * provider chosen by widgetType. Type 0 is small, 1 is medium, and any other value is large.
    */
   public void showAddWidgetDialog(Context context, final int widgetType) {
        OnboardingDialog dialog = new OnboardingDialog(this, false, new OnboardingDialog.DismissListener() {
            @Override
            public void onFinished() {
                Intent intent;
                if (widgetType == 0) {
                    ClockHelper.saveCountDownWidget(AddCountDownWidgetsActivity.this, appWidgetId, (CountDownModel) countDownModels.get(0));
                    intent = new Intent(AddCountDownWidgetsActivity.this, NewAppWidgetProvider_Small.class);
                } else if (widgetType == 1) {
                    ClockHelper.saveCountDownWidget(AddCountDownWidgetsActivity.this, appWidgetId, (CountDownModel) countDownModels.get(0));
                    intent = new Intent(AddCountDownWidgetsActivity.this, NewAppWidgetProvider_Medium.class);
                } else {
                    ClockHelper.saveCountDownWidget(AddCountDownWidgetsActivity.this, appWidgetId, (CountDownModel) countDownModels.get(0));
                    intent = new Intent(AddCountDownWidgetsActivity.this, NewAppWidgetProvider_Large.class);
                }
                intent.setAction("ACTION_FROM_WIDGETLIST");
                intent.putExtra("action_with_countdown", true);
                intent.putExtra("appWidgetId", appWidgetId);
                sendBroadcast(intent);
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());

    }
}
