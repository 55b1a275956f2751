/*
 * Reports a clicked zone as its position and clock model.
 */
package listeners;

import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;

public interface OnClockSelectListener {
    void onZoneClicked(int position, Single_ClockModel clock);
}
