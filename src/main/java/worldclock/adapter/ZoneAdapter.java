/*
 * Shows zones as rows, each with a city name and a clock-face bitmap drawn for the zone's current
 * time. Binding picks one of two color schemes from the zone's AM/PM field. It also attaches a
 * click handler to the row's root layout, capturing the bound position. A tap reports that
 * position and its zone to the listener and records the holder's adapter position in
 * selectedPosition. Every row is then rebound, which redraws each clock face at the current time
 * and attaches click handlers with fresh positions.
 */
package worldclock.adapter;

import listeners.OnClockSelectListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;

import java.util.ArrayList;
import java.util.Calendar;

import app.utils.TimeFormatUtils;
import app.utils.ClockHelper;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder> {

    /**
     * Held by reference. Callers that change it need to notify the adapter so getItemCount and the
     * binds agree.
     */
    public ArrayList zones;
    public OnClockSelectListener listener;
    private final Context context;
    /**
     * Stays -1 until the first tap, then holds the adapter position of the most recently tapped
     * row.
     */
    public int selectedPosition = -1;
    private final LayoutInflater inflater;

    public ZoneAdapter(Context context, ArrayList<Single_ClockModel> zones, OnClockSelectListener clockListener) {
        this.context = context;
        this.zones = zones;
        this.inflater = LayoutInflater.from(context);
        this.listener = clockListener;
    }

    @Override
    public int getItemCount() {
        return this.zones.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public class ZoneViewHolder extends RecyclerView.ViewHolder {
        TextView cityName;
        ImageView clockImage, iconView;
        LinearLayout rootLayout;
        RelativeLayout cardLayout;

        public ZoneViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.icon);
            this.clockImage = (ImageView) itemView.findViewById(R.id.clockImage);
            this.cityName = (TextView) itemView.findViewById(R.id.cityName);
            this.cardLayout = (RelativeLayout) itemView.findViewById(R.id.cardLayout);
            rootLayout = itemView.findViewById(R.id.rootLayout);

        }
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row to the list
        // itself.
        return new ZoneViewHolder(this.inflater.inflate(R.layout.clock_list_item, parent, false));
    }


    @SuppressLint("ResourceAsColor")
    public void bindItem(ZoneViewHolder holder, int position) {
        if (this.zones.size() > 0) {
            Bitmap clockIconBitmap;

            // The "a" field is compared with Calendar.AM, as in ClockAdapter.
            // Morning and afternoon zones get different color schemes for the face, stroke and
            // hand arguments.
            if (TimeFormatUtils.getAmPmIndex(((Single_ClockModel) this.zones.get(position)).getTimezoneId(), "a") == Calendar.AM) {

                clockIconBitmap = ClockHelper.createClockBitmap(this.context, ((Single_ClockModel) this.zones.get(position)).getTimezoneId(),
                        -1,
                        ContextCompat.getColor(this.context, R.color.cardstroke),
                        ContextCompat.getColor(this.context, R.color.cardstroke),
                        ContextCompat.getColor(this.context, R.color.cardstroke),
                        ContextCompat.getColor(this.context, R.color.dashindcatorcolor), 0, 0);

                // The bitmap is a still image, so the face keeps the time of this bind until the
                // row is bound again, for example when a tap calls notifyDataSetChanged.
                holder.clockImage.setImageBitmap(clockIconBitmap);


            } else {

                clockIconBitmap = ClockHelper.createClockBitmap(this.context, ((Single_ClockModel) this.zones.get(position)).getTimezoneId(),
                        ContextCompat.getColor(this.context, R.color.cardviewbackground),
                        -1,
                        -1,
                        -1,
                        ContextCompat.getColor(this.context, R.color.dashindcatorcolor), 0, 0);

                holder.clockImage.setImageBitmap(clockIconBitmap);
            }


            // Set on every bind, so a recycled holder never keeps the name of the zone it showed
            // before.
            holder.cityName.setText(((Single_ClockModel) this.zones.get(position)).getStateorCity());
            // Each bind replaces the listener, so a tap always reports the zone bound most
            // recently to this holder.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SuspiciousIndentation")
                public void onClick(View v) {

                    if (listener != null) {
                        // position is captured when the row is bound. If the list changes without a
                        // rebind, the reported index and zone can be stale. holder.getAdapterPosition() is used for
                        // selectedPosition in the next step.
                        listener.onZoneClicked(position, (Single_ClockModel) zones.get(position));
                    }
                    selectedPosition = holder.getAdapterPosition();
                    // Rebinds every row, which redraws all clock faces at the current time, not
                    // only the tapped one.
                    notifyDataSetChanged();
                }

            });
        }
    }
}
