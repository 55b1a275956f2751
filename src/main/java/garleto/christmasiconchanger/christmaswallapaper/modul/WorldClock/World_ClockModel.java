/*
 * Serializable root that holds one Single_ClockModel and two lists of Multi_ClockModel, so
 * serializing it writes the whole nested graph down to each Single_ClockModel. Java serialization
 * writes a shared object once per stream and restores it as a single instance.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class World_ClockModel implements Serializable {
    private Single_ClockModel clockModel;
    private List<Multi_ClockModel> adapter_TimezoneList;
    private List<Multi_ClockModel> adapter_TimezoneLargeList;

    public World_ClockModel() {
    }

    /**
     * Sets only clockModel and adapter_TimezoneList; adapter_TimezoneLargeList stays null until
     * its setter runs, and all three fields are null after the no-arg constructor.
     */
    public World_ClockModel(Single_ClockModel clockModel, List<Multi_ClockModel> adapter_TimezoneList) {
        this.clockModel = clockModel;
        this.adapter_TimezoneList = adapter_TimezoneList;
    }

    public List<Multi_ClockModel> getAdapter_TimezoneLargeList() {
        return adapter_TimezoneLargeList;
    }

    public List<Multi_ClockModel> getAdapter_TimezoneList() {
        return adapter_TimezoneList;
    }

    public Single_ClockModel getClockModel() {
        return clockModel;
    }

    public void setAdapter_TimezoneLargeList(List<Multi_ClockModel> adapter_TimezoneLargeList) {
        this.adapter_TimezoneLargeList = adapter_TimezoneLargeList;
    }

    public void setAdapter_TimezoneList(List<Multi_ClockModel> adapter_TimezoneList) {
        this.adapter_TimezoneList = adapter_TimezoneList;
    }

    public void setClockModel(Single_ClockModel clockModel) {
        this.clockModel = clockModel;
    }
}
