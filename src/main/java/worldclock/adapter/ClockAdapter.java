/*
 * Shows a list of clocks, each row holding the city name, the current weekday in that clock's time
 * zone and a drawn clock-face bitmap. The detailed flag is set once in the constructor. It picks
 * the row layout and decides whether the GMT text and a second city-name view are filled. Each
 * bind redraws the bitmap, using one of two color schemes depending on whether the zone is in the
 * morning or afternoon. A tap only passes the detailed flag to the listener, with -1 in place of a
 * position.
 */
package worldclock.adapter;

import listeners.ClockListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import garleto.christmasiconchanger.christmaswallapaper.R;
import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;

import java.util.Calendar;
import java.util.List;

import app.utils.ClockHelper;
import app.utils.TimeFormatUtils;

public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.ClockViewHolder> {
    Context context;
    /**
     * Held by reference and never changed here. Callers that change it need to notify the adapter
     * so the item count and binds agree.
     */
    private final List clocks;
    boolean detailed;
    ClockListener listener;

    public ClockAdapter(Context context, List list, ClockListener clockListener, boolean detailed) {
        this.clocks = list;
        this.context = context;
        this.detailed = detailed;
        this.listener = clockListener;
    }

    @NonNull
    @Override
    public ClockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (this.detailed) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.clock_item_detail, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.clock_item, parent, false);
        }

        return new ClockViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.clocks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClockViewHolder holder, int position) {
        bindItem(holder, position);
    }

    class ClockViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView cityName, gmtText, detailCityName, dayText;

        ClockViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.clockImage);
            cityName = (TextView) view.findViewById(R.id.cityName);
            gmtText = (TextView) view.findViewById(R.id.gmtText);
            detailCityName = (TextView) view.findViewById(R.id.detailCityName);
            dayText = (TextView) view.findViewById(R.id.dayText);

        }
    }

    public void bindItem(ClockViewHolder holder, int position) {
        Single_ClockModel model = (Single_ClockModel) this.clocks.get(position);
        Log.e("ggg", "onBindViewHolder: " + this.clocks.size());
        // gmtText and detailCityName are written only in detailed mode, so plain rows leave those
        // views untouched.
        if (this.detailed) {
            holder.detailCityName.setText(model.getStateorCity());
            holder.gmtText.setText(model.getGmt());
        }
        holder.cityName.setText(model.getStateorCity());
        // "EEEE" gives the full weekday name, e.g. Monday, in the clock's own zone, which can
        // differ from the device's day.
        holder.dayText.setText(TimeFormatUtils.formatNowInZone(model.getTimezoneId(), "EEEE"));


        Bitmap clockIconBitmap;
        // Compares the AM/PM field of the zone's current time with Calendar.AM. The two schemes
        // swap which color arguments get -1 and which get resource colors; the dashindcatorcolor
        // argument is the same in both.
        if (TimeFormatUtils.getAmPmIndex(model.getTimezoneId(), "a") == Calendar.AM) {

            clockIconBitmap = ClockHelper.createClockBitmap(context, model.getTimezoneId(),
                    -1,
                    ContextCompat.getColor(this.context, R.color.cardstroke),
                    ContextCompat.getColor(this.context, R.color.cardstroke),
                    ContextCompat.getColor(this.context, R.color.cardstroke),
                    ContextCompat.getColor(this.context, R.color.dashindcatorcolor), 0, 0);
            // The bitmap is a still image, so the face keeps the time of this bind until the row
            // is bound again.
            holder.iconView.setImageBitmap(clockIconBitmap);


        } else {
            clockIconBitmap = ClockHelper.createClockBitmap(context, model.getTimezoneId(),
                    ContextCompat.getColor(this.context, R.color.cardviewbackground),
                    -1,
                    -1,
                    -1,
                    ContextCompat.getColor(this.context, R.color.dashindcatorcolor), 0, 0);
            holder.iconView.setImageBitmap(clockIconBitmap);

        }

        // A fresh listener is attached on each bind. At click time it reads the adapter's detailed
        // flag and nothing from the model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (ClockAdapter.this.listener != null) {
                    ClockAdapter.this.listener.onClockClicked(ClockAdapter.this.detailed, -1);
                }
            }
        });
    }
}
