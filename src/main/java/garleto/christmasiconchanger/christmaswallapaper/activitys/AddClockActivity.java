/*
 * Shows a searchable list of every time zone known to the JVM and returns the tapped city to the
 * calling activity as a result. onCreate starts a TimeZoneLoader, which builds one
 * Single_ClockModel per zone id into filteredZones. Once loading finishes, a CityListAdapter is
 * created over that list. The search box then refilters that full list on every text change by
 * case-insensitive substring. Selecting a city sends back its list position and zone id and closes
 * the activity.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import worldclock.adapter.CityListAdapter;
import garleto.christmasiconchanger.christmaswallapaper.R;
import bindings.ActivityAddClockBinding;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import app.utils.AsyncDataTask;
import app.utils.ClockHelper;
import app.utils.TaskRunner;
import app.utils.TimeFormatUtils;
import listeners.CityListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AddClockActivity extends AppCompatActivity implements CityListener {

    /**
     * Replaced with the full id list on each load; being static, it is shared by all instances of
     * this activity.
     */
    public  static ArrayList timeZoneIds;
    /**
     * Holds the complete, unfiltered model list; applyFilter always starts from it, so clearing
     * the search restores every city.
     */
    private ArrayList filteredZones;
    private CityListAdapter adapter;
    ActivityAddClockBinding binding;

    /**
     * Uses the zone's offset at the current instant, including daylight time. Worked example:
     * −9:30 gives −34,200,000 ms, so hours = −9 and minutes = −570 % 60 = −30. Both are made
     * absolute and the sign comes from offsetMillis, giving "GMT-09:30". A zero offset gives
     * "GMT+00:00".
     */
    public String formatGmtOffset(TimeZone timeZone) {
        Calendar now = Calendar.getInstance(timeZone);
        int offsetMillis = timeZone.getOffset(now.getTimeInMillis());
        int hours = offsetMillis / (60 * 60 * 1000);
        int minutes = (offsetMillis / (60 * 1000)) % 60;
        String offset = String.format("%02d:%02d", Math.abs(hours), Math.abs(minutes));
        return "GMT" + (offsetMillis >= 0 ? "+" : "-") + offset;
    }

    @Override
    public void onCitySelected(int position, String timeZoneId) {
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra("INTENT_ADDCLOCK", position);
        intent.putExtra("INTENT_ADDCLOCK_SEARCHSTRING", timeZoneId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClockSelected(int pos, Single_ClockModel single_ClockModel) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = ActivityAddClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewPressAnimationKt.applyPressEffect(binding.headerIcon);
        ViewPressAnimationKt.applyPressEffect(binding.clearButton);
        ViewPressAnimationKt.applyPressEffect(binding.backButton);
        setFinishOnTouchOutside(false);
        binding.cityRecyclerView.setIndexTextSize(10);
        binding.cityRecyclerView.setIndexBarColor(R.color.index_bar_color);
        binding.cityRecyclerView.setIndexBarTextColor(R.color.index_bar_text_color);
        binding.cityRecyclerView.setIndexBarVisibility(false);
        binding.cityRecyclerView.setIndexBarTransparentValue(1.0f);
        binding.cityRecyclerView.setIndexbarMargin(0f);
        binding.cityRecyclerView.setIndexbarHighLateTextColor(R.color.colorAccent);
        binding.cityRecyclerView.setIndexBarHighLateTextVisibility(true);

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.executeAsync(new TimeZoneLoader(AddClockActivity.this));

        // The search field stays unfocusable until touched, which keeps it from taking focus when
        // the screen opens. Returning false from onTouch lets the normal touch handling still
        // place the cursor.
        binding.searchEdit.setFocusableInTouchMode(false);
        binding.searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.searchEdit.setFocusableInTouchMode(true);
                binding.searchEdit.requestFocus();
                return false;
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before loading finishes the adapter is null, and text changes are ignored.
                if (adapter != null) {
                    applyFilter(s.toString(), adapter, filteredZones);
                }
            }
        });
        binding.searchEdit.setText("");
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                binding.searchEdit.setText("");
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Does nothing if no view has focus, since there is then no window token to hide the keyboard
     * from.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * An empty query matches every entry because every string contains "". The adapter receives a
     * new list, so tzList itself is never changed.
     */
    private void applyFilter(String query, CityListAdapter cityListAdapter, List<Single_ClockModel> tzList) {
        List<Single_ClockModel> filteredList = new ArrayList<>();
        for (Single_ClockModel tz : tzList) {
            if (tz.getStateorCity().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(tz);
            }
        }
        cityListAdapter.setClocks(filteredList);
    }

    public class TimeZoneLoader extends AsyncDataTask {
        Context context;
        public TimeZoneLoader(Context context) {
            this.context = context;
        }

        @Override
        public List<Single_ClockModel> call() {

            timeZoneIds = new ArrayList<>(Arrays.asList(TimeZone.getAvailableIDs()));
            filteredZones = new ArrayList<>();

            DateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy HH:mm");
            Date date = new Date();

            for (int i = 0; i < timeZoneIds.size(); i++) {
                TimeZone timeZone = TimeZone.getTimeZone((String) timeZoneIds.get(i));
                dateFormat.setTimeZone(timeZone);

                String gmtOffset = formatGmtOffset(timeZone);

                gmtOffset = ClockHelper.removeText(gmtOffset, "GMT");
                String hour = TimeFormatUtils.formatNowInZone((String) timeZoneIds.get(i), "HH");
                String minute = TimeFormatUtils.formatNowInZone((String) timeZoneIds.get(i), "mm");
                // The hour and minute strings come from patterns "HH" and "mm", so they are always
                // digits and parseInt gets valid input.
                long offset = TimeFormatUtils.getFixedDateMillis(Integer.parseInt(hour), Integer.parseInt(minute));
                Single_ClockModel tz = new Single_ClockModel(true, (String) timeZoneIds.get(i), ClockHelper.getNameAfterSlash((String) timeZoneIds.get(i)), ClockHelper.getNameBeforeSlash((String) timeZoneIds.get(i)), offset, gmtOffset);

                filteredZones.add(tz);
            }
            return filteredZones;
        }

        @Override
        public void setUiForLoading() {
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);

        }

        @Override
        public void setDataAfterLoading(Object result) {
            binding.progressLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            if (((ArrayList) result).size() > 0) {
                {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddClockActivity.this, LinearLayoutManager.VERTICAL, false);
                    // The adapter gets the shared filteredZones list from call(), not a copy of
                    // result.
                    adapter = new CityListAdapter(AddClockActivity.this, filteredZones, true, AddClockActivity.this);
                    binding.cityRecyclerView.setLayoutManager(linearLayoutManager);
                    binding.cityRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // This replaces the colorAccent highlight that onCreate set before loading.
                    binding.cityRecyclerView.setIndexbarHighLateTextColor(R.color.green);
                }


            }
            super.setDataAfterLoading(result);
        }

    }

}
