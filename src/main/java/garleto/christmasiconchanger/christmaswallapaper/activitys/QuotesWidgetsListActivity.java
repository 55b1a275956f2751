/*
 * Shows a two-column grid of quotes read from three asset lists and, when one is tapped, makes it
 * the selected quote and either updates the widget whose id came in the launching intent or asks
 * the launcher to pin a new small or medium widget. onCreate fills quotes and the static viewTypes
 * side by side, and the span lookup reads viewTypes by adapter position, so the two lists must
 * stay index-aligned. A tap sets selectedQuote and then calls addSmallWidget or addMediumWidget.
 * These either save the quote under appWidgetId and broadcast to the matching provider, or fall
 * back to showOnboardingDialog, whose dismissal does the same save and broadcast.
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
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ThemeRecyclerBinding;
import adapters.QuoteAdapter;
import app.onboarding.OnboardingDialog;
import app.utils.ClockHelper;
import listeners.QuoteSelectionListener;
import com.google.gson.Gson;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Medium;
import garleto.christmasiconchanger.christmaswallapaper.WidgetsData.NewAppWidgetProvider_Small;
import garleto.christmasiconchanger.christmaswallapaper.modul.QuoteWidget;
import garleto.christmasiconchanger.christmaswallapaper.utils.AppUtils;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;

import java.util.ArrayList;

public class QuotesWidgetsListActivity extends AppCompatActivity {

    /**
     * View type whose rows take both grid columns; secondType rows take one.
     */
    private final int firstType = 0;
    private final int secondType = 1;
    ThemeRecyclerBinding binding;
    QuoteAdapter adapter;
    /**
     * QuoteWidget items in adapter order, with the entry at the same index in viewTypes giving
     * each one's span.
     */
    ArrayList quotes = new ArrayList();
    /**
     * Zero unless the launching intent supplies an id; zero equals
     * AppWidgetManager.INVALID_APPWIDGET_ID, which sends the add methods down the pin-request path
     * instead of the update path.
     */
    int appWidgetId = 0;
    /**
     * Static so that getQuoteWidget can fall back to it. It is set on every tap before either add
     * method runs, and both methods read it when saving.
     */
    public static QuoteWidget selectedQuote;

    /**
     * One boxed Integer per quote: 1 for entries from the first asset list, 0 for the other two.
     */
    public static ArrayList viewTypes  = new ArrayList();
    /**
     * Unboxes the stored view type; a position outside the list throws IndexOutOfBoundsException.
     */
    private int getViewType(int position) {
        return (int) viewTypes.get(position);
    }

    /**
     * Looks up the JSON stored for the id under key "appwidget_<id>". A missing key yields "",
     * which Gson turns into null, so the method then returns the static selectedQuote (itself null
     * until a quote has been tapped).
     */
    public static QuoteWidget getQuoteWidget(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("multiwidgets.widgetios.colorwidget.WidgetsData.NewAppWidgetProvider_Small", Context.MODE_PRIVATE);
        String json = prefs.getString("appwidget_" + appWidgetId, "");
        QuoteWidget info = new Gson().fromJson(json, QuoteWidget.class);
        if (info != null) {
            return info;
        } else {
            return selectedQuote;
        }
    }

    private void addMediumWidget() {
        // On these three device names, compared case-insensitively, neither update nor pin is
        // tried; the onboarding dialog with type 1 (medium) is shown at once.
        if(ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1")|| ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")){
            showOnboardingDialog(QuotesWidgetsListActivity.this,1);
            return;
        }
        // An id came with the intent, so the quote is saved under it and the medium provider is
        // told to refresh that one widget through the action and the two extras.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            ClockHelper.saveQuoteWidget(QuotesWidgetsListActivity.this, appWidgetId, selectedQuote);
            Intent updateWidget = new Intent(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Medium.class);
            updateWidget.setAction("ACTION_FROM_WIDGETLIST");
            updateWidget.putExtra("action_with_quote", true);
            updateWidget.putExtra("appWidgetId", appWidgetId);
            sendBroadcast(updateWidget);
        } else {
            // Pin requests need API 26; older systems, or launchers that refuse pinning, get the
            // onboarding dialog instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
                ComponentName myProvider = new ComponentName(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Medium.class
                );
                if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                    // The broadcast PendingIntent is sent to the medium provider once the user
                    // accepts the pin. Request code 0 with FLAG_UPDATE_CURRENT reuses one
                    // PendingIntent per provider, and FLAG_IMMUTABLE is required from API 31.
                    mAppWidgetManager.requestPinAppWidget(myProvider, null,
                            PendingIntent.getBroadcast(QuotesWidgetsListActivity.this, 0,
                                    new Intent(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Medium.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                } else {
                    showOnboardingDialog(QuotesWidgetsListActivity.this,1);
                }
            }else {
                showOnboardingDialog(QuotesWidgetsListActivity.this,1);
            }
        }
    }

    /**
     * Same flow as addMediumWidget, but for the small provider and onboarding type 0.
     */
    private void addSmallWidget() {
        if(ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi M2010J19CI") || ClockHelper.getDeviceName().equalsIgnoreCase("Xiaomi POCO F1")|| ClockHelper.getDeviceName().equalsIgnoreCase("realme RMX3171")){
            showOnboardingDialog(QuotesWidgetsListActivity.this,0);
            return;
        }

        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            ClockHelper.saveQuoteWidget(QuotesWidgetsListActivity.this, appWidgetId, selectedQuote);
            Intent updateWidget = new Intent(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Small.class);
            updateWidget.setAction("ACTION_FROM_WIDGETLIST");
            updateWidget.putExtra("action_with_quote", true);
            updateWidget.putExtra("appWidgetId", appWidgetId);
            sendBroadcast(updateWidget);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppWidgetManager mAppWidgetManager = getSystemService(AppWidgetManager.class);
                ComponentName myProvider = new ComponentName(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Small.class
                );
                if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                    mAppWidgetManager.requestPinAppWidget(myProvider, null,
                            PendingIntent.getBroadcast(QuotesWidgetsListActivity.this, 0,
                                    new Intent(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Small.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                } else {
                    showOnboardingDialog(QuotesWidgetsListActivity.this,0);
                }
            }else {
                showOnboardingDialog(QuotesWidgetsListActivity.this,0);
            }
        }
    }

    /**
     * On dismissal the quote is saved under the current appWidgetId, zero if none came in. The
     * update goes to the small provider for type 0 and to the medium provider for any other value,
     * with the same action and extras as the direct update path.
     */
    public void showOnboardingDialog(Context context, int widgetType) {
        OnboardingDialog dialog = new OnboardingDialog(QuotesWidgetsListActivity.this, false, new OnboardingDialog.DismissListener() {
            @Override
            public void onFinished() {
                Intent updateWidget;
                if(widgetType==0){
                    ClockHelper.saveQuoteWidget(QuotesWidgetsListActivity.this, appWidgetId, selectedQuote);
                    updateWidget = new Intent(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Small.class);
                }else {
                    ClockHelper.saveQuoteWidget(QuotesWidgetsListActivity.this, appWidgetId, selectedQuote);
                    updateWidget = new Intent(QuotesWidgetsListActivity.this, NewAppWidgetProvider_Medium.class);
                }
                updateWidget.setAction("ACTION_FROM_WIDGETLIST");
                updateWidget.putExtra("action_with_quote", true);
                updateWidget.putExtra("appWidgetId", appWidgetId);
                sendBroadcast(updateWidget);
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ThemeRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The launching intent must carry an extras bundle; getExtras() returns null otherwise and
        // this line throws.
        appWidgetId = getIntent().getExtras().getInt("appWidgetId", 0);
        ArrayList list = AppUtils.getAssetList("quoteslist", this);
        ArrayList list1 = AppUtils.getAssetList("quoteslist1", this);
        ArrayList list2 = AppUtils.getAssetList("quoteslist2", this);

        // Worked case: lists of 4, 2 and 3 entries give positions 0–3 type 1 (one column each, two
        // per row) and positions 4–8 type 0 (full width). The second QuoteWidget argument is 0, 1
        // and 3 for the three lists.
        for (int i = 0; i < list.size(); i++) {
            viewTypes.add(1);
            quotes.add(new QuoteWidget((String) list.get(i), 0));
        }
        for (int i = 0; i < list1.size(); i++) {
            viewTypes.add(0);
            quotes.add(new QuoteWidget((String) list1.get(i), 1));
        }
        for (int i = 0; i < list2.size(); i++) {
            viewTypes.add(0);
            quotes.add(new QuoteWidget((String) list2.get(i), 3));
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position maps to view type; type 0 spans both of the two columns, anything else
                // spans one.
                return getViewType(position) == firstType ? 2 : 1;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);

        // selectedQuote must be assigned before the add call because both add methods save it. A
        // widgetType of 0 picks the small widget; every other value picks the medium one.
        adapter = new QuoteAdapter(this, quotes, new QuoteSelectionListener() {
            @Override
            public void onQuoteSelected(QuoteWidget quote, int widgetType) {
                AppUtils.resetActivityInstances();
                selectedQuote = quote;
                if (widgetType == 0)
                    addSmallWidget();
                else
                    addMediumWidget();
            }
        });

        binding.recyclerView.setAdapter(adapter);
        ViewPressAnimationKt.applyPressEffect(binding.image1);
        // The back button just delegates to the normal back handling.
        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
