/*
 * Serializable record of one clock widget's settings: widget id and position, several colors, font
 * size and style, place and timezone strings, a group of boolean flags, the offsets dx and dy, and
 * a timestamp. Two constructors cover two uses. One fills an instance bound to an appWidgetId with
 * text, font, background and offsets. The other fills a positioned entry with widgetType,
 * imageforrv and background. Every field neither constructor takes is reachable only through its
 * setter and keeps 0, false or null until then.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.WorldClock;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ClockModel implements Serializable {
    /**
     * Set only by the first constructor or setAppWidgetId; it is separate from id, which no
     * constructor sets.
     */
    private int appWidgetId;
    /**
     * No constructor sets any of these: the dial and hand colors, fontsize, country, gmt,
     * stateorCity, timezoneid, timestamp, isGMT, hrformat, isdigital and showaswidget. Each must
     * be filled through its setter before use, or it reads 0, false or null.
     */
    private int dialNumbercolor;
    private int dialcolor;
    private int sechandcolor;
    private int hourhandcolor;
    private int minhandcolor;
    private int fontsize;
    private String country;
    private String gmt;
    private String addText, fontstyle;
    private String stateorCity;
    private boolean showaswidget;
    private String timezoneid;
    private boolean isGMT;
    private long timestamp;
    private int textcolor, bgcolor;
    private int id;
    private boolean hrformat;
    private boolean isdigital;
    private boolean isSetBgimage;
    private String bgimage, widgetType, imageforrv;
    /**
     * getSelected and isSelected both read this one field and return the same value.
     */
    private boolean isSelected = false;
    /**
     * Float offsets set by the first constructor or by setDx and setDy; nothing here limits their
     * range.
     */
    private float dx, dy;
    private int defaultwidgetPosition;


    public ClockModel() {
    }

    /**
     * appWidgetId, textcolor, bgcolor and defaultwidgetPosition are all int, and dx and dy are
     * both float, so a caller that swaps two of them still compiles; match this parameter order
     * exactly. imageforrv stays null with this constructor.
     */
    public ClockModel(int appWidgetId, int textcolor, String fontstyle, boolean isSetBgimage, String bgimage, int bgcolor, String addText, float dx, float dy, int defaultwidgetPosition, String widgetType) {
        this.appWidgetId = appWidgetId;
        this.addText = addText;
        this.textcolor = textcolor;
        this.fontstyle = fontstyle;
        this.bgimage = bgimage;
        this.bgcolor = bgcolor;
        this.isSetBgimage = isSetBgimage;
        this.dx = dx;
        this.dy = dy;
        this.defaultwidgetPosition = defaultwidgetPosition;
        this.widgetType = widgetType;
    }

    /**
     * appWidgetId, textcolor, fontstyle, addText, dx and dy stay at 0 or null; the parameter order
     * differs from the first constructor, with defaultwidgetPosition first.
     */
    public ClockModel(int defaultwidgetPosition, String widgetType, String imageforrv, boolean isSetBgimage, int bgcolor, String bgimage) {
        this.defaultwidgetPosition = defaultwidgetPosition;
        this.imageforrv = imageforrv;
        this.widgetType = widgetType;
        this.bgimage = bgimage;
        this.bgcolor = bgcolor;
        this.isSetBgimage = isSetBgimage;
    }


    public String getAddText() {
        return addText;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public int getBgcolor() {
        return bgcolor;
    }

    public String getBgimage() {
        return bgimage;
    }

    public String getCountry() {
        return country;
    }

    public int getDefaultwidgetPosition() {
        return defaultwidgetPosition;
    }

    public int getDialNumbercolor() {
        return dialNumbercolor;
    }

    public int getDialcolor() {
        return dialcolor;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public int getFontsize() {
        return fontsize;
    }

    public String getFontstyle() {
        return fontstyle;
    }

    public String getGmt() {
        return gmt;
    }

    public int getHourhandcolor() {
        return hourhandcolor;
    }

    public int getId() {
        return id;
    }

    public String getImageforrv() {
        return imageforrv;
    }

    public int getMinhandcolor() {
        return minhandcolor;
    }

    public int getSechandcolor() {
        return sechandcolor;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public String getStateorCity() {
        return stateorCity;
    }

    public int getTextcolor() {
        return textcolor;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTimezoneid() {
        return timezoneid;
    }

    public String getWidgetType() {
        return widgetType;
    }

    public boolean isGMT() {
        return isGMT;
    }

    public boolean isHrformat() {
        return hrformat;
    }

    public boolean isIsdigital() {
        return isdigital;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSetBgimage() {
        return isSetBgimage;
    }

    public boolean isShowaswidget() {
        return showaswidget;
    }

    public void setAddText(String addText) {
        this.addText = addText;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setBgimage(String bgimage) {
        this.bgimage = bgimage;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDefaultwidgetPosition(int defaultwidgetPosition) {
        this.defaultwidgetPosition = defaultwidgetPosition;
    }

    public void setDialNumbercolor(int dialNumbercolor) {
        this.dialNumbercolor = dialNumbercolor;
    }

    public void setDialcolor(int dialcolor) {
        this.dialcolor = dialcolor;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public void setFontstyle(String fontstyle) {
        this.fontstyle = fontstyle;
    }

    /**
     * Writes the boolean isGMT. setGmt below writes the gmt string; the two names differ only in
     * letter case, and their parameter types keep them apart.
     */
    public void setGMT(boolean GMT) {
        isGMT = GMT;
    }

    public void setGmt(String gmt) {
        this.gmt = gmt;
    }

    public void setHourhandcolor(int hourhandcolor) {
        this.hourhandcolor = hourhandcolor;
    }

    public void setHrformat(boolean hrformat) {
        this.hrformat = hrformat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageforrv(String imageforrv) {
        this.imageforrv = imageforrv;
    }

    public void setIsdigital(boolean isdigital) {
        this.isdigital = isdigital;
    }

    public void setMinhandcolor(int minhandcolor) {
        this.minhandcolor = minhandcolor;
    }

    public void setSechandcolor(int sechandcolor) {
        this.sechandcolor = sechandcolor;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Writes the isSetBgimage flag, which both constructors also set.
     */
    public void setSetBgimage(boolean setBgimage) {
        isSetBgimage = setBgimage;
    }

    public void setShowaswidget(boolean showaswidget) {
        this.showaswidget = showaswidget;
    }

    public void setStateorCity(String stateorCity) {
        this.stateorCity = stateorCity;
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    /**
     * Stores the long unchanged; nothing here ties it to timezoneid or gmt.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimezoneid(String timezoneid) {
        this.timezoneid = timezoneid;
    }

    /**
     * Both constructors also set widgetType, and any string, including null, is accepted.
     */
    public void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

}
