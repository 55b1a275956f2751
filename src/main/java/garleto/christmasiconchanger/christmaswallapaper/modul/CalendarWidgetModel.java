package garleto.christmasiconchanger.christmaswallapaper.modul;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * The calendar widget's settings; d_textcolor tints each day cell's background.
 */
@Keep
public class CalendarWidgetModel implements Serializable {
    int d_textcolor;

    /**
     * Leaves d_textcolor at 0, which as an ARGB colour is fully transparent.
     */
    public CalendarWidgetModel() {
    }

    public CalendarWidgetModel(int d_textcolor) {
        this.d_textcolor = d_textcolor;
    }

    public int getD_textcolor() {
        return d_textcolor;
    }
}
