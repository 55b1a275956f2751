/*
 * Serializable container that carries a list of SingleBatteryWidgetModel entries through
 * get/setSingleBatteryWidgetModelList; @Keep stops code shrinking from removing or renaming the
 * class.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.Battery;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class BatteryWidgetModel implements Serializable {
    /**
     * Stored and returned as the caller's own reference, never copied, and null after the no-arg
     * constructor until the setter runs.
     */
    List<SingleBatteryWidgetModel> singlePhotoWidgetModelList;

    public BatteryWidgetModel() {
    }

    public BatteryWidgetModel(List<SingleBatteryWidgetModel> singlePhotoWidgetModelList) {
        this.singlePhotoWidgetModelList = singlePhotoWidgetModelList;
    }

    public List<SingleBatteryWidgetModel> getSingleBatteryWidgetModelList() {
        return singlePhotoWidgetModelList;
    }

    public void setSingleBatteryWidgetModelList(List<SingleBatteryWidgetModel> singlePhotoWidgetModelList) {
        this.singlePhotoWidgetModelList = singlePhotoWidgetModelList;
    }
}
