/*
 * Lets the user pick exactly four world-clock time zones from a searchable list and returns them
 * to the caller. onCreate hands a ClockLoadTask to TaskRunner. Its call builds one
 * Single_ClockModel per zone ID known to TimeZone, and setDataAfterLoading swaps the loading
 * animation for the list and attaches a CityListAdapter. Taps come back through onClockSelected
 * and onZoneClicked, which edit the shared selectedClocks list that also backs the four-column
 * ZoneAdapter. The confirm button puts that list in the result and finishes, while the search box
 * text goes to the adapter's filter.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import worldclock.adapter.CityListAdapter;
import worldclock.adapter.ZoneAdapter;
import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;
import garleto.christmasiconchanger.christmaswallapaper.utils.ViewPressAnimationKt;
import app.databinding.SearchLayoutBinding;
import app.utils.AsyncDataTask;
import app.utils.ClockHelper;
import app.utils.TaskRunner;
import app.utils.TimeFormatUtils;
import listeners.CityListener;
import listeners.OnClockSelectListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AddMultipleClockActivity extends AppCompatActivity implements CityListener, OnClockSelectListener {
    private CityListAdapter searchAdapter;
    private ZoneAdapter selectedAdapter;
    SearchLayoutBinding binding;
    /**
     * Clocks picked so far, in tap order. onClockSelected caps it at four, and the confirm handler
     * needs exactly four. It is created in onCreate before any adapter or callback reads it.
     */
    public ArrayList selectedClocks;
    /**
     * Filled by ClockLoadTask.call with every ID from TimeZone.getAvailableIDs. The list is raw,
     * so entries are read back with toString.
     */
    public ArrayList timeZoneIds;
    /**
     * Full list of clock models that ClockLoadTask.call builds and CityListAdapter displays.
     */
    private ArrayList allClocks;


    /**
     * Loader run through TaskRunner. call builds the models, and setUiForLoading and
     * setDataAfterLoading switch the visible views around the load.
     */
    public class ClockLoadTask extends AsyncDataTask {
        Context context;


        @Override
        public List call() {
            Log.e("Image_list", "call: ");
            timeZoneIds = new ArrayList<>(Arrays.asList(TimeZone.getAvailableIDs()));
            Log.e("setworldclock", "setClockRecyclerView: " + TimeZone.getDefault().getID());
            allClocks = new ArrayList();
            DateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy HH:mm");
            Date currentDate = new Date();
            // For each zone, formatGmtOffset gives the offset label, and the hour and minute are
            // read in that zone, parsed to ints and passed to TimeFormatUtils.getFixedDateMillis.
            // Each model gets true as its first argument, the full ID, and the ID's
            // getNameAfterSlash and getNameBeforeSlash results from ClockHelper.
            for (int i = 0; i < timeZoneIds.size(); i++) {
                TimeZone timeZone = TimeZone.getTimeZone(timeZoneIds.get(i).toString());
                dateFormat.setTimeZone(timeZone);
                String gmtOffset = formatGmtOffset(timeZone);

                String gmt_diff = ClockHelper.removeText(gmtOffset, "GMT");
                String hour = TimeFormatUtils.formatNowInZone(timeZoneIds.get(i).toString(), "HH");
                String min = TimeFormatUtils.formatNowInZone(timeZoneIds.get(i).toString(), "mm");
                // Integer.parseInt throws NumberFormatException if either string is not a plain
                // integer, which would end the loop.
                long time = TimeFormatUtils.getFixedDateMillis(Integer.parseInt(hour), Integer.parseInt(min));
                Single_ClockModel city = new Single_ClockModel(true, timeZoneIds.get(i).toString(), ClockHelper.getNameAfterSlash(timeZoneIds.get(i).toString()), ClockHelper.getNameBeforeSlash(timeZoneIds.get(i).toString()), time, gmt_diff);
                allClocks.add(city);

            }


            return allClocks;
        }

        public ClockLoadTask(Context context) {
            this.context = context;

        }

        /**
         * Always hides the animation and shows linearLayout1. It only creates and attaches
         * searchAdapter when the list is non-empty, so searchAdapter stays null after an empty
         * result.
         */
        public void setDataAfterLoading(Object result) {

            binding.animationView.setVisibility(View.GONE);
            binding.linearLayout1.setVisibility(View.VISIBLE);
            Log.e("Image_list", "setDataAfterLoading: ");
            if (((ArrayList) result).size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                // The adapter is given the field allClocks, which is the same list passed in as
                // result.
                searchAdapter = new CityListAdapter(context, allClocks,false,AddMultipleClockActivity.this);
                binding.indexRecyclerView.setLayoutManager(linearLayoutManager);
                binding.indexRecyclerView.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();

                // Replaces the colorAccent highlight set in onCreate with green once data is
                // shown.
                binding.indexRecyclerView.setIndexbarHighLateTextColor(R.color.green);
            }
            super.setDataAfterLoading(result);
        }

        public void setUiForLoading() {
            Log.e("Image_list", "setUiForLoading: ");
            binding.animationView.setVisibility(View.VISIBLE);
            binding.linearLayout1.setVisibility(View.GONE);
        }


    }


    /**
     * Binds selectedClocks to a ZoneAdapter in a four-column grid, so the maximum of four picks
     * fits one row. It then syncs the empty-state panel.
     */
    private void setupSelectedRecycler() {
        selectedAdapter = new ZoneAdapter(AddMultipleClockActivity.this, selectedClocks, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(selectedAdapter);
        selectedAdapter.notifyDataSetChanged();
        updateEmptyState();
    }


    @Override
    public void onCitySelected(int position, String timeZoneId) {

    }

    /**
     * Removal path from the selected grid. It drops the model from the local list and from the
     * static CityListAdapter.selectedClocks, clears the model's flag and refreshes both lists.
     * updateEmptyState then hides linearLayout2 once nothing is left.
     */
    @Override
    public void onZoneClicked(int position, Single_ClockModel singleClock) {
        Log.e("sdgdgedg", "onClicktMinus: "+selectedClocks.size() );
        selectedClocks.remove(singleClock);
        CityListAdapter.selectedClocks.remove(singleClock);
        singleClock.setSelected(false);
        selectedAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onClockSelected(int position, Single_ClockModel singleClock) {
        Log.e("eqeqe", "onTimezoneClick: "+ selectedClocks.size());
        // size <= 3 admits a pick only while fewer than four are chosen. With three chosen, the
        // fourth is added; with four chosen, the tap is ignored.
        if(selectedClocks.size()<=3)
        {
            hideKeyboard();
            selectedClocks.add(singleClock);
            binding.linearLayout2.setVisibility(View.VISIBLE);
            searchAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Builds a label from the zone's offset at the current instant, so any daylight saving in
     * effect now is included. For +19800000 ms: hours 5, minutes 330 % 60 = 30, giving GMT+05:30.
     * For -12600000 ms: hours -3, minutes -210 % 60 = -30. Java integer division truncates toward
     * zero, so both parts keep the sign; abs is applied afterwards and only offsetPrefix carries
     * the sign, giving GMT-03:30.
     */
    public String formatGmtOffset(TimeZone timeZone) {
        int offsetInMillis = timeZone.getOffset(Calendar.getInstance(timeZone).getTimeInMillis());
        String offsetPrefix = offsetInMillis >= 0 ? "+" : "-";

        int hours = offsetInMillis / (60 * 60 * 1000);
        int minutes = (offsetInMillis / (60 * 1000)) % 60;

        hours = Math.abs(hours);
        minutes = Math.abs(minutes);

        String formattedTime = String.format("%02d:%02d", hours, minutes);
        return "GMT" + offsetPrefix + formattedTime;
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void updateEmptyState() {
        if (selectedClocks.size() == 0) {
            binding.linearLayout2.setVisibility(View.GONE);
        } else {
            binding.linearLayout2.setVisibility(View.VISIBLE);
        }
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
        binding=SearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before the loader, the adapters and the click handlers run, because they all
        // read it.
        selectedClocks=new ArrayList<>();


        ViewPressAnimationKt.applyPressEffect(binding.imageView4);
        ViewPressAnimationKt.applyPressEffect(binding.imageView3);
        ViewPressAnimationKt.applyPressEffect(binding.imageView2);
        ViewPressAnimationKt.applyPressEffect(binding.imageView1);
        binding.indexRecyclerView.setIndexTextSize(10);
        binding.indexRecyclerView.setIndexBarColor(R.color.transparent);
        binding.indexRecyclerView.setIndexBarTextColor(R.color.black);
        binding.indexRecyclerView.setIndexBarVisibility(false);
        binding.indexRecyclerView.setIndexBarTransparentValue(1.0f);
        binding.indexRecyclerView.setIndexbarMargin(0);
        binding.indexRecyclerView.setIndexbarHighLateTextColor(R.color.colorAccent);
        binding.indexRecyclerView.setIndexBarHighLateTextVisibility(true);
        // Starts the load. The search list only exists after setDataAfterLoading, which is why the
        // text watcher checks searchAdapter for null.
        new TaskRunner().executeAsync(new ClockLoadTask(AddMultipleClockActivity.this));
        binding.linearLayout2.setVisibility(View.GONE);
        // The edit box ignores touch focus at first, so the keyboard does not open on entry. The
        // first touch enables focus, and returning false lets normal touch handling place the
        // cursor.
        binding.editText.setFocusableInTouchMode(false);
        binding.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.editText.setFocusableInTouchMode(true);
                binding.editText.requestFocus();
                return false;
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchAdapter != null) {
                    searchAdapter.filter(s.toString());
                }
            }
        });
        // Fires afterTextChanged with an empty query, which only filters if searchAdapter already
        // exists.
        binding.editText.setText("");
        binding.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Clearing the text makes the watcher call filter with an empty string.
                binding.editText.setText("");

            }
        });
        binding.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                // Only exactly four picks are returned. The raw ArrayList goes in as a
                // Serializable extra, so its elements must serialize when the intent is delivered.
                if(selectedClocks.size()>0&&selectedClocks.size()==4) {
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_ADDMULTIPLECLOCK_SELECTEDLIST",selectedClocks);
                    setResult(RESULT_OK, intent);
                    finish();
                } else{
                    // Fewer than four shows please_select_any; the please_only_4 message is for
                    // counts above four.
                    if(selectedClocks.size()<4)
                    Toast.makeText(AddMultipleClockActivity.this, getResources().getString(R.string.please_select_any), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(AddMultipleClockActivity.this, getResources().getString(R.string.please_only_4), Toast.LENGTH_SHORT).show();

                }


            }
        });
        // Runs last, after selectedClocks exists, and its updateEmptyState call hides
        // linearLayout2 again.
        setupSelectedRecycler();

    }

}
