/*
 * Builds a default battery widget model and applies it to a home-screen widget, either the one
 * that launched this screen or a newly pinned one. onCreate reads appWidgetId from the extras. The
 * apply button builds the model with createDefaultModel and then calls applyWidgetAndPin. That
 * method saves through ClockHelper and broadcasts ACTION_FROM_WIDGETLIST to
 * NewAppWidgetProvider_Small, asks the launcher to pin a widget, or defers to showAdThenSave. The
 * static defaultModel set here is what loadModel falls back to when nothing stored parses.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.modul.Battery.BatteryWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.Battery.SingleBatteryWidgetModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import app.databinding.FooterLayoutBinding;
import app.utils.ClockHelper;
import com.google.gson.Gson;
import app.onboarding.OnboardingDialog;

import java.util.ArrayList;
import java.util.List;

public class BatteryWidgetActivity extends AppCompatActivity implements View.OnClickListener {
    FooterLayoutBinding binding;
   SingleBatteryWidgetModel singleModel;
    /**
     * Static, so it is shared across the process. It is null until createDefaultModel runs, so
     * loadModel can return null before that.
     */
    public static BatteryWidgetModel defaultModel;
    /**
     * Holds the single model built by createDefaultModel. Every save path reads index 0, so the
     * model must be built first.
     */
    ArrayList widgetModels;
    int appWidgetId = 0;

    /**
     * Builds one BatteryWidgetModel wrapping one SingleBatteryWidgetModel. Both gradient stops are
     * font_color_w, the next color is current_theme_color and the background is the first entry of
     * the backgrounds asset folder. That folder must be non-empty, or get(0) throws.
     */
    private void createDefaultModel() {
        widgetModels = new ArrayList();

        List singleModels = new ArrayList();
        ArrayList gradientColors = new ArrayList();
        gradientColors.add(ContextCompat.getColor(BatteryWidgetActivity.this, R.color.font_color_w));
        gradientColors.add(ContextCompat.getColor(BatteryWidgetActivity.this, R.color.font_color_w));

        singleModel = new SingleBatteryWidgetModel(gradientColors, ContextCompat.getColor(BatteryWidgetActivity.this, R.color.current_theme_color), (String) AppUtils.getAssetList("backgrounds", BatteryWidgetActivity.this).get(0), null);
        singleModels.add(singleModel);
        BatteryWidgetModel model = new BatteryWidgetModel();
        model.setSingleBatteryWidgetModelList(singleModels);
        widgetModels.add(model);
        defaultModel = model;
    }
    /**
     * Reads the JSON stored under appwidget_ plus the ID in a fixed private preferences file and
     * parses it with Gson; for ID 42 the key is appwidget_42. When parsing yields null, it returns
     * defaultModel instead.
     */
    public static BatteryWidgetModel loadModel(Context context, int mAppWidgetId) {
        SharedPreferences defaultSharedPreference = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE);
        BatteryWidgetModel itemJsonModel = new Gson().fromJson(defaultSharedPreference.getString("appwidget_" + mAppWidgetId, ""), BatteryWidgetModel.class);
        if (itemJsonModel == null) itemJsonModel = defaultModel;
        return itemJsonModel;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=FooterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra gives INVALID_APPWIDGET_ID, which sends applyWidgetAndPin down the pin
        // path. getExtras must not be null here.
        appWidgetId = (getIntent().getExtras().getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID));

        binding.imageView2.setOnClickListener(this);
        binding.imageView1.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(binding.imageView2);
        ViewPressAnimationKt.applyPressEffect(binding.imageView1);

    }

    private void applyWidgetAndPin(int type) {
        // These devices always go through the dialog flow
        if (!ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") && !ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") && !ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")) {
            Log.e("mAppWidgetId", "setAsWidgetDataForLarge: " + appWidgetId);
            // On the other devices there are three outcomes. A valid ID is saved and announced at
            // once. An invalid ID on Android O or later with pin support requests a pin and
            // returns. Otherwise showAdThenSave takes over.
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                Log.e("mAppWidgetId", "iff: " + appWidgetId);
                ClockHelper.saveBatteryWidget(BatteryWidgetActivity.this, appWidgetId, (BatteryWidgetModel) widgetModels.get(0));
                // Explicit broadcast to the provider class, carrying the same ID the model was
                // saved under.
                Intent intent = new Intent(BatteryWidgetActivity.this, NewAppWidgetProvider_Small.class);
                intent.setAction("ACTION_FROM_WIDGETLIST");
                intent.putExtra("action_with_battery", true);
                intent.putExtra("appWidgetId", appWidgetId);
                sendBroadcast(intent);
            } else {
                Log.e("mAppWidgetId", "else: " + appWidgetId);
                // Ask the launcher to pin a new widget where supported
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
                    ComponentName myProvider = new ComponentName(BatteryWidgetActivity.this, NewAppWidgetProvider_Small.class);
                    if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                        Intent pinnedWidgetCallbackIntent = new Intent(BatteryWidgetActivity.this, NewAppWidgetProvider_Small.class);
                        // Apps targeting Android 12 or later must state mutability, hence
                        // FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT updates an existing PendingIntent
                        // with request code 0 instead of creating a second one.
                        PendingIntent successCallback = PendingIntent.getBroadcast(BatteryWidgetActivity.this, 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        appWidgetManager.requestPinAppWidget(myProvider, null, successCallback);


                        // Returns without saving the model or showing the dialog.
                        return;
                    }
                }
                // Reached before Android O or when pinning is unsupported. appWidgetId is
                // INVALID_APPWIDGET_ID on this branch, so the dismiss handler saves under that ID.
                showAdThenSave(BatteryWidgetActivity.this, appWidgetId);
            }


        } else {
            // On these devices, the ID passed is 0, which is INVALID_APPWIDGET_ID, so the dismiss
            // handler saves the model under appWidgetId.
            showAdThenSave(BatteryWidgetActivity.this, 0);
        }
    }

    /**
     * Shows OnboardingDialog. On onFinished, it saves and broadcasts only when mAppWidgetId equals
     * INVALID_APPWIDGET_ID, and both the save and the broadcast use the field appWidgetId, not the
     * parameter. For any other mAppWidgetId, the dialog is the only effect.
     */
    public void showAdThenSave(final Context context, final int mAppWidgetId) {
        OnboardingDialog dialogFragment = new OnboardingDialog(this, false, new OnboardingDialog.DismissListener() {
            @Override
            public void onFinished() {
                if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    ClockHelper.saveBatteryWidget(BatteryWidgetActivity.this, appWidgetId, (BatteryWidgetModel) widgetModels.get(0));
                    Intent intent = new Intent(BatteryWidgetActivity.this, NewAppWidgetProvider_Small.class);
                    intent.setAction("ACTION_FROM_WIDGETLIST");
                    intent.putExtra("action_with_battery", true);
                    intent.putExtra("appWidgetId", appWidgetId);
                    BatteryWidgetActivity.this.sendBroadcast(intent);


                }
            }
        });
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_action1:
                onBackPressed();
                break;
            case R.id.apply_button:
                // Order matters: createDefaultModel must fill widgetModels before
                // applyWidgetAndPin or the dialog callback reads widgetModels.get(0).
                AppUtils.resetActivityInstances();
                createDefaultModel();
                applyWidgetAndPin(3);
                break;
        }
    }
}
