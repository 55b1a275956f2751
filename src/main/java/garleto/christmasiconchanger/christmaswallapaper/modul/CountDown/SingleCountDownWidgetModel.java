/*
 * Serializable value object for one countdown entry's style and text: gradient colors, a
 * background color and images, a text color, a font style, a quote string, and default and
 * selected flags. Constructors fill separate subsets: one for styling with images, one for a quote
 * with its default flag, and one for gradient, text color and font. Every other field keeps its
 * Java default until a setter runs.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.CountDown;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SingleCountDownWidgetModel implements Serializable {
    /**
     * Must be a serializable list implementation at runtime, or serializing this object fails with
     * NotSerializableException.
     */
    List<Integer> colors_bg_gradient;
    private boolean isDefault;
    private String quotetext, d_bgimage_gallery, d_bgimage, fontsyle;
    private int d_bgcolor, d_textcolor;
    /**
     * No constructor takes this flag, so it changes only through setSelected.
     */
    private boolean isSelected = false;

    public SingleCountDownWidgetModel() {
    }

    public SingleCountDownWidgetModel(String d_bgimage_gallery) {
        this.d_bgimage_gallery = d_bgimage_gallery;
    }

    public SingleCountDownWidgetModel(String d_bgimage_gallery, String d_bgimage, int d_bgcolor, int d_textcolor, String fontsyle, List<Integer> colors_bg_gradient) {
        this.d_bgimage_gallery = d_bgimage_gallery;
        this.d_bgimage = d_bgimage;
        this.d_bgcolor = d_bgcolor;
        this.d_textcolor = d_textcolor;
        this.fontsyle = fontsyle;
        this.colors_bg_gradient = colors_bg_gradient;
    }

    /**
     * A quote-only entry: every style field stays null or 0.
     */
    public SingleCountDownWidgetModel(String quotetext, boolean aDefault) {
        this.quotetext = quotetext;
        isDefault = aDefault;
    }

    /**
     * d_bgimage_gallery and d_bgimage stay null and d_bgcolor stays 0 here; the list is stored by
     * reference.
     */
    public SingleCountDownWidgetModel(List<Integer> colors_bg_gradient, int d_textcolor, String fontsyle) {
        this.colors_bg_gradient = colors_bg_gradient;
        this.fontsyle = fontsyle;
        this.d_textcolor = d_textcolor;
    }

    public List<Integer> getColors_bg_gradient() {
        return colors_bg_gradient;
    }

    public int getD_bgcolor() {
        return d_bgcolor;
    }

    public String getD_bgimage() {
        return d_bgimage;
    }

    public String getD_bgimage_gallery() {
        return d_bgimage_gallery;
    }

    public int getD_textcolor() {
        return d_textcolor;
    }

    public String getFontsyle() {
        return fontsyle;
    }

    public String getQuotetext() {
        return quotetext;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Returns the flag as last passed to setSelected, and false for a new instance from any
     * constructor.
     */
    public boolean isSelected() {

        return isSelected;
    }

    public void setColors_bg_gradient(List<Integer> colors_bg_gradient) {
        this.colors_bg_gradient = colors_bg_gradient;
    }

    public void setD_bgcolor(int d_bgcolor) {
        this.d_bgcolor = d_bgcolor;
    }

    public void setD_bgimage(String d_bgimage) {
        this.d_bgimage = d_bgimage;
    }

    public void setD_bgimage_gallery(String d_bgimage_gallery) {
        this.d_bgimage_gallery = d_bgimage_gallery;
    }

    public void setD_textcolor(int d_textcolor) {
        this.d_textcolor = d_textcolor;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFontsyle(String fontsyle) {
        this.fontsyle = fontsyle;
    }

    public void setQuotetext(String quotetext) {
        this.quotetext = quotetext;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
