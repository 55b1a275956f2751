package listeners;

import android.content.pm.ResolveInfo;

/**
 * Events of AppListAdapter: a tapped app, and whether a filter left any app to show.
 */
public interface AppSelectionListener {
    void onAppSelected(ResolveInfo app, int position);

    void onNoResults();

    void onResultsFound();
}
