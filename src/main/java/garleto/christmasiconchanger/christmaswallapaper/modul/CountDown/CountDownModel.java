/*
 * Serializable container for a countdown: a Date, a title string and a list of
 * SingleCountDownWidgetModel entries. The list accessors are named
 * get/setSingleBatteryWidgetModelList, but they read and write quotesWidgetModelList.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.CountDown;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Keep
public class CountDownModel implements Serializable {
    /**
     * java.util.Date is mutable and is stored and returned by reference, so a caller that changes
     * the Date it passed in changes this model too.
     */
    Date timeinterval;
    List<SingleCountDownWidgetModel> quotesWidgetModelList;
    String titletext;

    /**
     * Both constructors leave timeinterval and titletext null until their setters run.
     */
    public CountDownModel() {
    }

    public CountDownModel(List<SingleCountDownWidgetModel> quotesWidgetModelList) {
        this.quotesWidgetModelList = quotesWidgetModelList;
    }

    public List<SingleCountDownWidgetModel> getSingleBatteryWidgetModelList() {
        return quotesWidgetModelList;
    }

    public Date getTimeinterval() {
        return timeinterval;
    }

    public String getTitletext() {
        return titletext;
    }

    public void setSingleBatteryWidgetModelList(List<SingleCountDownWidgetModel> quotesWidgetModelList) {
        this.quotesWidgetModelList = quotesWidgetModelList;
    }

    public void setTimeinterval(Date timeinterval) {
        this.timeinterval = timeinterval;
    }

    public void setTitletext(String titletext) {
        this.titletext = titletext;
    }
}
