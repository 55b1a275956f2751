/*
 * Shows a searchable list of cities as RecyclerView rows. Each row has the city and country, a
 * date-time formatted from the model's stored timestamp by the hour-format setting, and a GMT
 * label. The constructor keeps the caller's list as the shown list and a separate copy as the full
 * set, so filter can narrow and restore the rows in place. A tap in single mode reports the city's
 * timezone id to the listener. A tap in multi mode marks the model selected and adds it to the
 * shared static list, which is capped at four. getSections must run before getPositionForSection,
 * because it builds the positions that method reads.
 */
package worldclock.adapter;

import listeners.CityListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;

import java.util.ArrayList;
import java.util.List;

import app.utils.TimeFormatUtils;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityViewHolder> implements SectionIndexer {
    /**
     * The list on screen. After construction it is the same object the caller passed in, so filter
     * changes the caller's list too.
     */
    public List clocks;
    /**
     * The full set that filter rebuilds clocks from. It is filled once in the constructor and
     * setClocks does not change it.
     */
    public List allClocks;
    private final Context context;
    private final LayoutInflater inflater;
    // Shared by all instances; cleared whenever a new adapter is created
    public static List selectedClocks = new ArrayList();
    public CityListener listener;
    boolean singleSelectionMode;
    /**
     * Stays -1 until a row is tapped. It is then set from the holder's adapter position in single
     * mode, and in multi mode when a city is newly selected.
     */
    public int selectedPosition;
    /**
     * Start index in clocks of each section, in step with the array getSections returns. It stays
     * null until getSections first runs.
     */
    private ArrayList sectionPositions;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;


    public CityListAdapter(Context context, List list, boolean singleSelectionMode, CityListener cityListener) {
        this.clocks = new ArrayList();
        this.allClocks = new ArrayList();
        this.selectedPosition = -1;
        this.context = context;
        this.singleSelectionMode = singleSelectionMode;
        this.clocks = list;
        // Copied rather than aliased, so the full set survives when filter clears clocks.
        allClocks.addAll(list);
        this.inflater = LayoutInflater.from(context);
        this.listener = cityListener;
        prefs = context.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        selectedClocks.clear();


    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(inflater.inflate(R.layout.zone_list_item, parent, false));

    }

    @Override
    public int getItemCount() {
        return clocks.size();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Needs getSections to have run first, because sectionPositions is null before then.
        return (int) this.sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    // One section per distinct upper-cased first letter of the city name
    @Override
    public Object[] getSections() {
        // Sections keep first-seen order, so clocks named Athens, Amsterdam and Berlin give
        // sections A and B, starting at positions 0 and 2. Each name must be non-empty because
        // charAt(0) is read.
        List sections = new ArrayList();
        this.sectionPositions = new ArrayList();

        int size = this.clocks.size();
        for (int i = 0; i < size; i++) {
            String letter = String.valueOf(((Single_ClockModel) this.clocks.get(i)).getStateorCity().charAt(0)).toUpperCase();
            if (!sections.contains(letter)) {
                sections.add(letter);
                this.sectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public class CityViewHolder extends RecyclerView.ViewHolder {
        TextView cityName, gmtText, timeText;
        ImageView flagIcon;
        CardView cardView;
        LinearLayout containerLayout;


        public CityViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.zoneCityName);
            gmtText = itemView.findViewById(R.id.zoneGmtText);
            flagIcon = itemView.findViewById(R.id.flagIcon);
            timeText = itemView.findViewById(R.id.timeText);
            cardView = itemView.findViewById(R.id.cardView);
            containerLayout = itemView.findViewById(R.id.containerLayout);


        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String query) {
        List<Single_ClockModel> list = new ArrayList<>();
        // Matching ignores case, so the query "par" or "PAR" keeps Paris. A null or empty query
        // restores every clock in allClocks.
        if (!TextUtils.isEmpty(query)) {
            for (int i = 0; i < allClocks.size(); i++) {
                if (((Single_ClockModel) allClocks.get(i)).getStateorCity().toLowerCase().contains(query.toLowerCase()) || ((Single_ClockModel) allClocks.get(i)).getStateorCity().toUpperCase().contains(query.toUpperCase())) {
                    list.add((Single_ClockModel) allClocks.get(i));
                }
            }
        } else {
            list.addAll(allClocks);
        }
        // Replaces the contents of clocks in place instead of reassigning it, so the displayed
        // list stays the same object.
        this.clocks.clear();
        this.clocks.addAll(list);
        this.notifyDataSetChanged();
        list.clear();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setClocks(List<Single_ClockModel> list) {
        // Replaces the shown list by reference. allClocks still holds the constructor's set, so a
        // later filter call rebuilds from that set, not from this list.
        this.clocks = list;
        this.notifyDataSetChanged();
    }

    /**
     * Scans only the clocks now shown for models flagged selected and returns a new list. The
     * local variable shadows the static selectedClocks, which this method neither reads nor
     * changes.
     */
    public ArrayList getSelectedClocks() {
        ArrayList selectedClocks = new ArrayList();
        for (int i = 0; i < this.clocks.size(); i++) {
            if (((Single_ClockModel) this.clocks.get(i)).isSelected()) {
                selectedClocks.add(this.clocks.get(i));
                Log.e("Selected", "----getSelected:---- " + selectedClocks.size());
            }
        }
        return selectedClocks;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    public void bindItem(CityViewHolder holder, int position) {
        // The item is looked up by holder.getAdapterPosition() instead of by the position argument.
        Single_ClockModel model = (Single_ClockModel) this.clocks.get(holder.getAdapterPosition());

        holder.cityName.setText(model.getStateorCity() + ", " + model.getCountryName());
        String time = null;
        // 0 means a 12-hour clock with AM/PM and 1 means a 24-hour clock. Any other stored value
        // leaves time null, so the time text is set to null.
        switch (this.prefs.getInt("SETTING_SCREEN_HOURFORMAT", 0)) {
            case 0:
                time = TimeFormatUtils.formatMillis(model.getTimestamp(), "dd/MM/yyyy hh:mm a");
                break;
            case 1:
                time = TimeFormatUtils.formatMillis(model.getTimestamp(), "dd/MM/yyyy HH:mm");
                break;
        }
        holder.timeText.setText(time);
        holder.gmtText.setText(model.getGmt());

        // Both branches set the colors, because a recycled holder may still carry the other
        // state's look.
        if (model.isSelected()) {
            Log.e("fgfg", "onBindViewHolder: ");

            holder.cityName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.containerLayout.setBackgroundResource(R.drawable._bg_selected_stroke);
        } else {
            holder.cityName.setTextColor(ContextCompat.getColor(context, R.color.selected_text_color));
            holder.containerLayout.setBackgroundResource(R.drawable._bg_unselected_stroke);


        }


        // Each bind replaces the listener, so the model captured here is always the one this row
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n", "ResourceAsColor"})
            public void onClick(View v) {
                // Single mode leaves the selected flag and the shared list unchanged. It only
                // records the position and reports the timezone id.
                if (CityListAdapter.this.singleSelectionMode) {
                    CityListAdapter.this.selectedPosition = holder.getAdapterPosition();
                    if (CityListAdapter.this.listener != null) {
                        Log.e("adaptertest", "onClick: " + model.getStateorCity() + "----" + holder.getAdapterPosition());
                        CityListAdapter.this.listener.onCitySelected(holder.getAdapterPosition(), model.getTimezoneId());
                    }
                } else if (CityListAdapter.selectedClocks.size() >= 4) {
                    Log.e("getSelected", "if: " + CityListAdapter.this.getSelectedClocks().size());
                    Toast.makeText(CityListAdapter.this.context, CityListAdapter.this.context.getResources().getString(R.string.select_max_4_clocks), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!model.isSelected()) {
                    Log.e("getSelected", "else: " + CityListAdapter.this.getSelectedClocks().size());
                    CityListAdapter.this.selectedPosition = holder.getAdapterPosition();
                    // This only ever selects; a city already selected is not added again, and
                    // the selected clocks row takes it out.
                    model.setSelected(true);
                    selectedClocks.add(model);
                    if (model.isSelected()) {
                        holder.cityName.setTextColor(ContextCompat.getColor(CityListAdapter.this.context, R.color.white));
                        holder.containerLayout.setBackgroundResource(R.drawable._bg_selected_stroke);

                    } else {

                        holder.cityName.setTextColor(ContextCompat.getColor(CityListAdapter.this.context, R.color.selected_text_color));
                        holder.containerLayout.setBackgroundResource(R.drawable._bg_unselected_stroke);

                    }

                    // Called after the model and the shared list are updated, so the listener sees
                    // the new selection.
                    if (CityListAdapter.this.listener != null) {
                        CityListAdapter.this.listener.onClockSelected(holder.getAdapterPosition(), model);
                    }
                }
                // Rebinding every row redraws this row using the model's selected state, with the
                // same colors as set directly above.
                CityListAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
