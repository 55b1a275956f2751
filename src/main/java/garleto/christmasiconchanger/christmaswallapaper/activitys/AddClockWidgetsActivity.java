/*
 * Lets the user pick one time zone, several, or a grid of them, and then places or updates a
 * home-screen world-clock widget built from that choice. The screen opens a picker activity for a
 * result, stores the returned selection in the first element of clockModels and in the static
 * currentModel, and draws a preview. The add button sends that model on one of three routes: to an
 * existing widget id by broadcast, through a launcher pin request, or through a dialog whose
 * callback saves and broadcasts. loadSavedModel lets widget code read a saved model back, falling
 * back to the static currentModel.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import worldclock.adapter.ClockAdapter;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Large;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Medium;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Multi_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.World_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import app.databinding.ClockWidgetBinding;
import com.google.gson.Gson;
import listeners.ClockListener;
import app.onboarding.OnboardingDialog;
import app.utils.ClockHelper;
import app.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Handles its own button clicks and also acts as the ClockListener handed to each ClockAdapter.
 * Its click handling is an empty method.
 */
public class AddClockWidgetsActivity extends AppCompatActivity implements View.OnClickListener, ClockListener {
    /**
     * Static, so it outlives this activity instance. It is set every time a selection is stored,
     * checked by the add button, and used by loadSavedModel when no saved model is read.
     */
    public static World_ClockModel currentModel;
    ClockWidgetBinding binding;
    /**
     * Only index 0 is ever read or replaced, so in practice it holds at most one World_ClockModel,
     * and each new selection updates that same object.
     */
    ArrayList clockModels;
    /**
     * Read from the "clock_no" extra. A value of 0 means a single clock (small widget), 1 means
     * several clocks (medium widget), and anything else means the large grid.
     */
    int clockType = 0;
    /**
     * Comes from the "appWidgetId" extra and defaults to 0. When it is non-zero, the add methods
     * save the model under this id and broadcast to the provider instead of asking the launcher to
     * pin a new widget.
     */
    int appWidgetId = 0;

    /**
     * Reads the JSON stored under "appwidget_" plus the widget id in the named preferences file
     * and turns it back into a World_ClockModel. When that produces null, it returns the static
     * currentModel, which may itself be null.
     */
    public static World_ClockModel loadSavedModel(Context widgetContext, int widgetId) {
        SharedPreferences prefs = widgetContext.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        World_ClockModel model = gson.fromJson(prefs.getString("appwidget_" + widgetId, ""), World_ClockModel.class);
        return model != null ? model : currentModel;
    }

    private void showLargeClocks() {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Does nothing while no selection has been stored, so the preview is only drawn after
        // onActivityResult has filled index 0.
        if (this.clockModels.size() != 0) {
            this.binding.addClockView.setVisibility(View.GONE);
            this.binding.largeClockLayout.setVisibility(View.VISIBLE);
            World_ClockModel model = (World_ClockModel) this.clockModels.get(0);
            List arrayList = new ArrayList();
            List adapter_TimezoneLargeList = model.getAdapter_TimezoneLargeList();
            // Two columns. For example, four selected zones lay out as two rows of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.binding.largeClockList.getContext(), 2);
            // The prefetch count passed is the number of time zones in the first Multi_ClockModel, so
            // it grows with the selection.
            gridLayoutManager.setInitialPrefetchItemCount(((Multi_ClockModel) adapter_TimezoneLargeList.get(0)).getAdapter_TimezoneList().size());
            ClockAdapter clockLargeAdapter = new ClockAdapter(this, ((Multi_ClockModel) adapter_TimezoneLargeList.get(0)).getAdapter_TimezoneList(), this, false);
            this.binding.largeClockList.setLayoutManager(gridLayoutManager);
            this.binding.largeClockList.setAdapter(clockLargeAdapter);
        }
    }

    /**
     * Uses the same three-way choice as addSmallWidget and addLargeWidget, differing only in the
     * provider class and the type code passed to addWidgetWithAd. The caller must have put a model
     * at index 0 of clockModels first, because the update routes cast and save it.
     */
    private void addMediumWidget() {
        Intent intent;
        // These devices always go through the dialog instead of pinning the widget
        if (ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") || ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")) {
            addWidgetWithAd(this, 1);
        } else if (this.appWidgetId != 0) {
            ClockHelper.saveWorldClockWidget(this, this.appWidgetId, (World_ClockModel) this.clockModels.get(0));
            intent = new Intent(this, NewAppWidgetProvider_Medium.class);
            intent.setAction("ACTION_FROM_WIDGETLIST");
            intent.putExtra("action_with_worldclock", true);
            intent.putExtra("appWidgetId", this.appWidgetId);
            sendBroadcast(intent);
        } else {
            // Pin requests exist only from API 26 on, and the launcher must also say it supports
            // them. If either condition fails, control falls through to the dialog route.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Class provider = NewAppWidgetProvider_Medium.class;
                AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
                ComponentName componentName = new ComponentName(this, provider);
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    // The broadcast PendingIntent is the callback sent to the provider once the
                    // user accepts the pin. Returning here skips the dialog fallback.
                    appWidgetManager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(this, 0, new Intent(this, provider), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    return;
                }
            }
            addWidgetWithAd(this, 1);
        }
    }

    /**
     * Same routing as addMediumWidget, targeting the large provider with type code 2.
     */
    private void addLargeWidget() {
        Intent intent;
        // These devices always go through the dialog instead of pinning the widget
        if (ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") || ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")) {
            addWidgetWithAd(this, 2);
        } else if (this.appWidgetId != 0) {
            ClockHelper.saveWorldClockWidget(this, this.appWidgetId, (World_ClockModel) this.clockModels.get(0));
            intent = new Intent(this, NewAppWidgetProvider_Large.class);
            intent.setAction("ACTION_FROM_WIDGETLIST");
            intent.putExtra("action_with_worldclock", true);
            intent.putExtra("appWidgetId", this.appWidgetId);
            sendBroadcast(intent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Class provider = NewAppWidgetProvider_Large.class;
                AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
                ComponentName componentName = new ComponentName(this, provider);
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    appWidgetManager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(this, 0, new Intent(this, provider), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    return;
                }
            }
            addWidgetWithAd(this, 2);
        }
    }

    /**
     * Same routing as the other add methods with type code 0, written with early returns and extra
     * logging of the widget id and of the pin request result.
     */
    private void addSmallWidget() {
        Intent intent;
        // These devices always go through the dialog instead of pinning the widget
        if (ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1") || ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")) {
            addWidgetWithAd(this, 0);
            return;
        }
        Log.e("honor", " mAppWidgetId :: " + this.appWidgetId);
        Log.e("honor", " AppWidgetManager.INVALID_APPWIDGET_ID :: " + 0);
        if (this.appWidgetId != 0) {
            ClockHelper.saveWorldClockWidget(this, this.appWidgetId, (World_ClockModel) this.clockModels.get(0));
            intent = new Intent(this, NewAppWidgetProvider_Small.class);
            intent.setAction("ACTION_FROM_WIDGETLIST");
            intent.putExtra("action_with_worldclock", true);
            intent.putExtra("appWidgetId", this.appWidgetId);
            sendBroadcast(intent);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Class provider = NewAppWidgetProvider_Small.class;
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName componentName = new ComponentName(this, provider);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The boolean logged here is requestPinAppWidget's answer about whether the
                // request was sent. The method returns whatever that answer is.
                Log.e("honor", " sta :: " + appWidgetManager.requestPinAppWidget(componentName, null, PendingIntent.getBroadcast(this, 0, new Intent(this, provider), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)));
                return;
            }
        } else {
            Log.e("honor", " else ");
        }
        addWidgetWithAd(this, 0);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id != R.id.btn_add) {
            switch (id) {
                case R.id.ib_Add /*2131296330*/:
                    this.binding.addClockView.performClick();
                    return;
                case R.id.ib_AddLarge /*2131296331*/:
                    // Picks the picker and request code for the current mode: single picker with
                    // code 11, multiple picker with code 12 for medium, or multiple picker with
                    // code 122 for the large grid. onActivityResult tells the results apart only
                    // by these codes.
                    if (this.clockType == 0) {
                        intent = new Intent(this, AddClockActivity.class);
                        startActivityForResult(intent, 11);
                        return;
                    } else if (this.clockType == 1) {
                        startActivityForResult(new Intent(this, AddMultipleClockActivity.class), 12);
                        return;
                    } else {
                        intent = new Intent(this, AddMultipleClockActivity.class);
                        startActivityForResult(intent, 122);
                        return;
                    }
                case R.id.ib_AddMedium /*2131296332*/:
                    startActivityForResult(new Intent(this, AddMultipleClockActivity.class), 12);
                    return;
            }
        } else if (currentModel == null || this.clockModels.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.add_clock_first), Toast.LENGTH_SHORT).show();
        } else {
            if (this.clockType == 0) {
                addSmallWidget();
            } else if (this.clockType == 1) {
                addMediumWidget();
            } else {
                addLargeWidget();
            }
            onAddDone();
        }
    }

    @Override
    public void onClockClicked(boolean detailed, int position) {
    }

    public void onAddDone() {
    }

    /**
     * Shows a dialog and defers the work to its finish callback. The callback saves index 0 of
     * clockModels under appWidgetId, which can still be 0 here, and broadcasts to the provider
     * picked by clockType: 0 is small, 1 is medium, anything else is large.
     */
    public void addWidgetWithAd(Context context, final int clockType) {
        // The widget is saved and refreshed only after the dialog reports back
        OnboardingDialog dialog = new OnboardingDialog(this, false, new OnboardingDialog.DismissListener() {
            @Override
            public void onFinished() {
                Intent intent;
                if (clockType == 0) {
                    ClockHelper.saveWorldClockWidget(AddClockWidgetsActivity.this, AddClockWidgetsActivity.this.appWidgetId, (World_ClockModel) AddClockWidgetsActivity.this.clockModels.get(0));
                    intent = new Intent(AddClockWidgetsActivity.this, NewAppWidgetProvider_Small.class);
                } else if (clockType == 1) {
                    ClockHelper.saveWorldClockWidget(AddClockWidgetsActivity.this, AddClockWidgetsActivity.this.appWidgetId, (World_ClockModel) AddClockWidgetsActivity.this.clockModels.get(0));
                    intent = new Intent(AddClockWidgetsActivity.this, NewAppWidgetProvider_Medium.class);
                } else {
                    ClockHelper.saveWorldClockWidget(AddClockWidgetsActivity.this, AddClockWidgetsActivity.this.appWidgetId, (World_ClockModel) AddClockWidgetsActivity.this.clockModels.get(0));
                    intent = new Intent(AddClockWidgetsActivity.this, NewAppWidgetProvider_Large.class);
                }
                intent.setAction("ACTION_FROM_WIDGETLIST");
                intent.putExtra("action_with_worldclock", true);
                intent.putExtra("appWidgetId", AddClockWidgetsActivity.this.appWidgetId);
                AddClockWidgetsActivity.this.sendBroadcast(intent);
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Builds the offset text from the zone's current offset in milliseconds, so daylight saving
     * time is included. For example, 19800000 ms gives 5 hours and 330 % 60 = 30 minutes, which is
     * "GMT+05:30". For -12600000 ms, division truncates toward zero to -3 and -30, and Math.abs
     * turns them into "GMT-03:30".
     */
    public String formatGmtOffset(TimeZone timeZone) {
        int offset = timeZone.getOffset(Calendar.getInstance(timeZone).getTimeInMillis());
        return "GMT" + (offset >= 0 ? "+" : "-") + String.format("%02d:%02d", Math.abs(offset / 3600000), Math.abs((offset / 60000) % 60));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            String timeZoneId;
            // The add button becomes visible for codes 11 and 122 even when the picker was
            // cancelled, but for code 12 only on RESULT_OK.
            this.binding.addWidgetButton.setVisibility(View.VISIBLE);
            if (resultCode == RESULT_OK) {

                AppUtils.resetActivityInstances();
                this.binding.addMultipleClockView.setVisibility(View.GONE);
                data.getIntExtra("INTENT_ADDCLOCK", 0);
                timeZoneId = data.getStringExtra("INTENT_ADDCLOCK_SEARCHSTRING");
                Log.e("TAGDIALOG", "onActivityResult: " + timeZoneId + "----" + AddClockActivity.timeZoneIds.size());
                // The returned id is used only when it appears in AddClockActivity's static
                // timeZoneIds list. Otherwise no model is stored and the add button will still
                // show the toast.
                if (AddClockActivity.timeZoneIds.contains(timeZoneId)) {
                    // Drops the "GMT" prefix, so gmtOffset holds a string like "+05:30". It is then used
                    // both for formatting and as the stored gmt text.
                    String gmtOffset = ClockHelper.removeText(formatGmtOffset(TimeZone.getTimeZone(timeZoneId)), "GMT");
                    String hour = TimeFormatUtils.formatNowInZone(timeZoneId, "HH");
                    // Builds a timestamp from the zone's current hour and minute read as numbers.
                    // For example, "09" and "05" become 9 and 5 before being passed to
                    // getFixedDateMillis.
                    long timestamp = TimeFormatUtils.getFixedDateMillis(Integer.parseInt(hour), Integer.parseInt(TimeFormatUtils.formatNowInZone(timeZoneId, "mm")));
                    Single_ClockModel clock = new Single_ClockModel(true, timeZoneId, ClockHelper.getNameAfterSlash(timeZoneId), ClockHelper.getNameBeforeSlash(timeZoneId), timestamp, gmtOffset);
                    // Replacing the clock on the existing model keeps any lists already stored on
                    // it. A new World_ClockModel is created only the first time.
                    if (this.clockModels.size() > 0) {
                        ((World_ClockModel) this.clockModels.get(0)).setClockModel(clock);
                        currentModel = (World_ClockModel) this.clockModels.get(0);
                    } else {
                        World_ClockModel model = new World_ClockModel();
                        model.setClockModel(clock);
                        this.clockModels.add(model);
                        currentModel = model;
                    }
                    this.binding.addClockView.setVisibility(View.GONE);
                    this.binding.singleClockLayout.setVisibility(View.VISIBLE);
                    Single_ClockModel shownClock = currentModel.getClockModel();
                    this.binding.cityName.setText(shownClock.getStateorCity());
                    this.binding.gmtText.setText(shownClock.getGmt());
                    // Picks the dial colours from the zone's AM/PM index. Index 0 draws with the
                    // cardstroke colours, and any other index draws on the card background with -1
                    // for the other colour arguments.
                    if (TimeFormatUtils.getAmPmIndex(shownClock.getTimezoneId(), "a") == 0) {
                        this.binding.clockImage.setImageBitmap(ClockHelper.createClockBitmap(this, shownClock.getTimezoneId(), -1, ContextCompat.getColor(this, R.color.cardstroke), ContextCompat.getColor(this, R.color.cardstroke), ContextCompat.getColor(this, R.color.cardstroke), ContextCompat.getColor(this, R.color.dashindcatorcolor), 0, 0));
                    } else {
                        this.binding.clockImage.setImageBitmap(ClockHelper.createClockBitmap(this, shownClock.getTimezoneId(), ContextCompat.getColor(this, R.color.cardviewbackground), -1, -1, -1, ContextCompat.getColor(this, R.color.dashindcatorcolor), 0, 0));
                    }
                }
            }
        }
        if (requestCode == 12) {
            Log.e("onActivityResult", "----onActivityResult:----");
            if (resultCode == RESULT_OK) {
                AppUtils.resetActivityInstances();
                this.binding.addMultipleClockView.setVisibility(View.GONE);
                this.binding.addWidgetButton.setVisibility(View.VISIBLE);

                this.binding.addClockView.setVisibility(View.GONE);

                // The selection comes back as a serialized ArrayList under
                // "INTENT_ADDMULTIPLECLOCK_SELECTEDLIST", and showMultipleClocks then stores and
                // shows it.
                ArrayList selectedList = (ArrayList) data.getSerializableExtra("INTENT_ADDMULTIPLECLOCK_SELECTEDLIST");
                showMultipleClocks(selectedList);
            }
        }
        if (requestCode == 122) {
            ArrayList selectedList;
            this.binding.addWidgetButton.setVisibility(View.VISIBLE);
            if (resultCode == RESULT_OK) {

                AppUtils.resetActivityInstances();
                this.binding.addMultipleClockView.setVisibility(View.GONE);
                selectedList = (ArrayList) data.getSerializableExtra("INTENT_ADDMULTIPLECLOCK_SELECTEDLIST");
                List largeList = new ArrayList();
                // The whole selection is wrapped in one Multi_ClockModel, and showLargeClocks
                // reads only element 0 of this list.
                largeList.add(new Multi_ClockModel(selectedList));
                World_ClockModel model;
                if (this.clockModels.size() > 0) {
                    ((World_ClockModel) this.clockModels.get(0)).setAdapter_TimezoneLargeList(largeList);
                    model = (World_ClockModel) this.clockModels.get(0);
                } else {
                    model = new World_ClockModel();
                    model.setAdapter_TimezoneLargeList(largeList);
                    this.clockModels.add(model);
                }
                currentModel = model;
                showLargeClocks();
            }
        }
    }

    /**
     * Wraps the given clocks in one Multi_ClockModel, stores it as the timezone list of the single
     * World_ClockModel (creating that model if needed), makes it currentModel, and shows it in a
     * horizontal list. Each call replaces the list from the previous selection.
     */
    public void showMultipleClocks(List singleClockModelArrayList) {
        World_ClockModel model;
        List multiClockModelArrayList = new ArrayList();
        multiClockModelArrayList.add(new Multi_ClockModel(singleClockModelArrayList));
        if (this.clockModels.size() > 0) {
            ((World_ClockModel) this.clockModels.get(0)).setAdapter_TimezoneList(multiClockModelArrayList);
            model = (World_ClockModel) this.clockModels.get(0);
        } else {
            model = new World_ClockModel();
            model.setAdapter_TimezoneList(multiClockModelArrayList);
            this.clockModels.add(model);
        }
        currentModel = model;
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        this.binding.multipleClockLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.binding.multipleClockList.getContext(), RecyclerView.HORIZONTAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(((Multi_ClockModel) multiClockModelArrayList.get(0)).getAdapter_TimezoneList().size());
        RecyclerView.Adapter posterAdapter = new ClockAdapter(this, ((Multi_ClockModel) multiClockModelArrayList.get(0)).getAdapter_TimezoneList(), this, true);
        this.binding.multipleClockList.setLayoutManager(linearLayoutManager);
        this.binding.multipleClockList.setAdapter(posterAdapter);
        // A fresh pool is created on every call, so recycled views are not carried over between
        // selections.
        this.binding.multipleClockList.setRecycledViewPool(viewPool);
        posterAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ClockWidgetBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // The extras are read without a null check, so this screen expects to be started with an
        // extras bundle. A value of 0 selects the pin or dialog routes when adding.
        this.appWidgetId = getIntent().getExtras().getInt("appWidgetId", 0);
        this.binding.backButton.setOnClickListener(this);
        this.binding.addClockView.setOnClickListener(this);
        this.binding.addButton.setOnClickListener(this);
        this.binding.addWidgetButton.setOnClickListener(this);
        this.binding.addMultipleClockView.setOnClickListener(this);
        ViewPressAnimationKt.applyPressEffect(this.binding.backButton);
        ViewPressAnimationKt.applyPressEffect(this.binding.addClockView);
        ViewPressAnimationKt.applyPressEffect(this.binding.addButton);
        ViewPressAnimationKt.applyPressEffect(this.binding.addWidgetButton);
        ViewPressAnimationKt.applyPressEffect(this.binding.addMultipleClockView);
        this.clockType = getIntent().getIntExtra("clock_no", 0);
        this.clockModels = new ArrayList();
        // Multi-clock mode shows only the multiple-clock entry view. Every other mode shows the
        // single add-clock view.
        if (this.clockType == 1) {
            this.binding.addMultipleClockView.setVisibility(View.VISIBLE);
            this.binding.addClockView.setVisibility(View.GONE);
            return;
        }
        this.binding.addMultipleClockView.setVisibility(View.GONE);
        this.binding.addClockView.setVisibility(View.VISIBLE);
    }
}
