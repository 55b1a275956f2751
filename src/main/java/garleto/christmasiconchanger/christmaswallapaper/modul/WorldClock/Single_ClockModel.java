/*
 * Serializable record of one timezone entry: a timezone id, country, state or city, gmt string,
 * the IsAmOrPm flag, a timestamp, a selected flag and an appId. The single constructor fills
 * everything except appId and isSelected. Those two start at 0 and false and change only through
 * their setters.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Single_ClockModel implements Serializable {
    private String timezoneId, countryName, stateorCity, gmt;
    /**
     * The field starts with a capital letter, but its accessors are isAmOrPm and setAmOrPm.
     */
    private boolean IsAmOrPm;
    private long timestamp;
    private boolean isSelected = false;
    private int appId;

    /**
     * stateorCity comes before countryName, and all four string parameters are String, so swapped
     * arguments compile without error; keep this order when calling.
     */
    public Single_ClockModel(boolean amOrPm, String timezoneId, String stateorCity, String countryName, long timestamp, String gmt) {
        IsAmOrPm = amOrPm;
        this.timezoneId = timezoneId;
        this.countryName = countryName;
        this.stateorCity = stateorCity;
        this.timestamp = timestamp;
        this.gmt = gmt;
    }

    public int getAppId() {
        return appId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getGmt() {
        return gmt;
    }

    public String getStateorCity() {
        return stateorCity;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public boolean isAmOrPm() {
        return IsAmOrPm;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmOrPm(boolean amOrPm) {
        IsAmOrPm = amOrPm;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setGmt(String gmt) {
        this.gmt = gmt;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStateorCity(String stateorCity) {
        this.stateorCity = stateorCity;
    }

    /**
     * The timestamp is stored unchanged; nothing here converts it between zones.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }
}
