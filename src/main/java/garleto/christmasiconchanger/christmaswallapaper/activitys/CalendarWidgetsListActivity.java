/*
 * onCreate reads the target widget id from the launching intent and routes taps on four views to
 * onClick, which maps three ids to a widget provider class and passes it to addWidget. addWidget
 * first replaces the static currentModel, then takes one of three paths: update the widget this
 * screen was opened for, ask the launcher to pin a new one on API 26 and later, or show
 * OnboardingDialog and update when it finishes. Because currentModel is static, the static
 * loadWidgetModel can read whatever the latest tap set, without an activity instance.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.databinding.ThemeGridBinding;
import app.onboarding.OnboardingDialog;
import app.utils.ClockHelper;
import com.google.gson.Gson;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Large;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Medium;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.modul.CalendarWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

/**
 * Offers the small, medium and large calendar widget. A tap builds the model, then updates the
 * widget this screen was opened for, or asks the launcher to pin a new one.
 */
public class CalendarWidgetsListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The model of the latest tap; loadWidgetModel falls back to it while nothing is stored.
     */
    public static CalendarWidgetModel currentModel;
    ThemeGridBinding binding;
    /**
     * 0 is AppWidgetManager.INVALID_APPWIDGET_ID, so it stays invalid unless the launching intent
     * supplies an id.
     */
    int appWidgetId = 0;

    /**
     * Returns the model stored under "appwidget_" plus the id, or currentModel when none is.
     */
    public static CalendarWidgetModel loadWidgetModel(Context context, int appWidgetId) {
        // Entries live in one private preferences file under "appwidget_" plus the id, so id 7
        // reads key "appwidget_7"; a missing key yields the default given here.
        String json = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE).getString("appwidget_" + appWidgetId, "");
        CalendarWidgetModel model = new Gson().fromJson(json, CalendarWidgetModel.class);
        // The fallback currentModel is itself null until addWidget has run in this process, so
        // this method can still return null.
        return model != null ? model : currentModel;
    }

    @Override
    public void onClick(View v) {
        // Any other id matches no case and the click is ignored.
        switch (v.getId()) {
            case R.id.image2:
                onBackPressed();
                break;
            case R.id.gridImage2:
                addWidget(NewAppWidgetProvider_Small.class);
                break;
            case R.id.gridImage3:
                addWidget(NewAppWidgetProvider_Medium.class);
                break;
            case R.id.gridImage4:
                addWidget(NewAppWidgetProvider_Large.class);
                break;
        }
    }

    private void addWidget(Class<?> provider) {
        AppUtils.resetActivityInstances();
        // Rebuilt from the current_theme_color resource on every tap, replacing what the previous
        // tap put in the shared static field.
        currentModel = new CalendarWidgetModel(ContextCompat.getColor(this, R.color.current_theme_color));
        // A real id means this screen was opened for an existing widget, so that widget is updated
        // and no pin request is made.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            updateWidget(provider);
            return;
        }
        // requestPinAppWidget exists only from API 26; older devices go straight to the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The launcher sends this broadcast to the provider class if the pin succeeds;
                // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent with request
                // code 0, and FLAG_IMMUTABLE stops the receiver of the PendingIntent from changing
                // it.
                appWidgetManager.requestPinAppWidget(new ComponentName(this, provider), null,
                        PendingIntent.getBroadcast(this, 0, new Intent(this, provider), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                return;
            }
        }
        // Reached below API 26 or when pinning is unsupported; updateWidget runs only once the
        // dialog calls onFinished.
        OnboardingDialog dialog = new OnboardingDialog(this, false, new OnboardingDialog.DismissListener() {
            @Override
            public void onFinished() {
                updateWidget(provider);
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Saves currentModel for appWidgetId and tells the provider to redraw that widget.
     */
    private void updateWidget(Class<?> provider) {
        // Saving precedes the broadcast, so a receiver that reads the stored model for this id
        // finds the new one.
        ClockHelper.saveCalendarWidget(this, appWidgetId, currentModel);
        // The intent names the provider class, so only that receiver gets it, with the custom
        // action, a true "action_with_calendar" flag and the target id.
        Intent intent = new Intent(this, provider);
        intent.setAction("ACTION_FROM_WIDGETLIST");
        intent.putExtra("action_with_calendar", true);
        intent.putExtra("appWidgetId", appWidgetId);
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Falls back to 0, the invalid id, when the extra is missing, which sends later taps to
        // the pin or dialog path.
        appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        binding.image1.setOnClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.image3.setOnClickListener(this);
        binding.image4.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(binding.image1);
        ViewPressAnimationKt.applyPressEffect(binding.image2);
        ViewPressAnimationKt.applyPressEffect(binding.image3);
        ViewPressAnimationKt.applyPressEffect(binding.image4);
    }
}
