/*
 * Reports a chosen city time zone id, or a chosen clock, with its position.
 */
package listeners;

import garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock.Single_ClockModel;

public interface CityListener {
    void onCitySelected(int position, String timeZoneId);

    void onClockSelected(int position, Single_ClockModel clock);
}
