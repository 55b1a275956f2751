/*
 * Serializable pairing of an appId with a list of Single_ClockModel entries; the only constructor
 * takes the list, and appId stays 0 until setAppId runs.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Multi_ClockModel implements Serializable {
    private int appId;
    /**
     * Kept by reference; the list instance must itself be serializable for this object to
     * serialize.
     */
    private List<Single_ClockModel> adapter_TimezoneList;

    public Multi_ClockModel(List<Single_ClockModel> adapter_TimezoneList) {
        this.adapter_TimezoneList = adapter_TimezoneList;
    }

    public List<Single_ClockModel> getAdapter_TimezoneList() {
        return adapter_TimezoneList;
    }

    public int getAppId() {
        return appId;
    }

    public void setAdapter_TimezoneList(List<Single_ClockModel> adapter_TimezoneList) {
        this.adapter_TimezoneList = adapter_TimezoneList;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
