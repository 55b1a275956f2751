/*
 * Lists apps as ResolveInfo entries, each row showing the app label and icon loaded from the
 * PackageManager, and reports taps to an AppSelectionListener. The constructor copies the starting
 * items into allApps, which is the master set that filter always searches. filter rebuilds items
 * from allApps by a case-insensitive label match, tells the listener whether anything matched, and
 * then refreshes the list. Because items is the caller's own list, filtering rewrites that list in
 * place.
 */
package adapters;

import listeners.AppSelectionListener;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garleto.christmasiconchanger.christmaswallapaper.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Rows currently shown. This is the list passed to the constructor, not a copy, so it must
     * support clear and addAll.
     */
    public List items;
    AppSelectionListener listener;
    LayoutInflater inflater = null;
    PackageManager packageManager;
    Boolean enabled = false;
    public ArrayList pending;
    /**
     * Snapshot of the initial items. It is never cleared, so a blank query can restore the full
     * set after any filter.
     */
    public ArrayList allApps = new ArrayList();
    private final Context context;

    public AppListAdapter(Context context, AppSelectionListener listener, List items, Boolean enabled) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
       this. pending = new ArrayList();
        this.items = items;
        this.packageManager = context.getPackageManager();
        // Copying here keeps the search source intact when filter later empties and refills items.
        this.allApps.addAll(items);
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an AppViewHolder.
        bindApp((AppViewHolder) holder, position);
    }


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row2, parent, false);
        Log.e("UUU", "onCreateViewHolder: ");
        return new AppViewHolder(convertView);
    }


    /**
     * A null or empty query restores all of allApps. Otherwise an app is kept if its label
     * contains the query in either the lower-case or the upper-case comparison; for example, query
     * "map" keeps "Maps", because both become "maps". The listener is called with no null check,
     * so it must be set before filtering.
     */
    public void filter(String query) {
        ArrayList list = new ArrayList();
        if (!TextUtils.isEmpty(query)) {
            for (int i = 0; i < this.allApps.size(); i++) {
                if (((ResolveInfo) this.allApps.get(i)).activityInfo.applicationInfo.loadLabel(this.packageManager).toString().toLowerCase().contains(query.toLowerCase()) ||
                        ((ResolveInfo) this.allApps.get(i)).activityInfo.applicationInfo.loadLabel(this.packageManager).toString().toUpperCase().contains(query.toUpperCase())) {
                    list.add(this.allApps.get(i));
                }
            }
        } else {
            list.addAll(this.allApps);
        }
        if (list.isEmpty()) {
            this.listener.onNoResults();
        } else {
            this.listener.onResultsFound();
        }
        // Clearing and refilling, instead of assigning a new list, keeps the reference shared with
        // the caller.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
        // Safe to clear because items already holds its own references to the matches.
        list.clear();
    }
    /**
     * Label and icon are loaded on the calling thread, then applied through runOnUiThread. This
     * requires context to be an Activity, otherwise the cast throws. The click handler reports the
     * ResolveInfo at the position captured when the row was bound.
     */
    public void bindApp(final AppViewHolder holder, final int position)
    {
        Log.e("getItemCount", "---------: "+position);
        final String label = ((ResolveInfo) this.items.get(position)).activityInfo.applicationInfo.loadLabel(this.packageManager).toString();
        final Drawable icon = ((ResolveInfo) this.items.get(position)).activityInfo.applicationInfo.loadIcon(this.packageManager);
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                holder.label.setText(label);
                holder.label.setSelected(true);
                holder.icon.setImageDrawable(icon);
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAppSelected((ResolveInfo) items.get(position), position);
                }
            }
        });
    }

    /**
     * Looks up the label, icon and container views in list_row2. Its own onClick does nothing, so
     * selection is handled only by the container listener set in bindApp.
     */
    class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView label;
        ImageView icon;
        LinearLayout container;


        public void onClick(View view) {
        }

        public AppViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.label = (TextView) itemView.findViewById(R.id.appName);
            this.container = (LinearLayout) itemView.findViewById(R.id.appSelector);
        }
    }
}
