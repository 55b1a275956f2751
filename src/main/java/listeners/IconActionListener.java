package listeners;

import garleto.christmasiconchanger.christmaswallapaper.modul.InstallIcon;

/**
 * Row events of InstallIconAdapter: a tap on the row, or on the clear button of a selected row.
 */
public interface IconActionListener {
    void onIconClicked(InstallIcon item, int position);

    void onSelectedIconClicked(InstallIcon item, int position);
}
