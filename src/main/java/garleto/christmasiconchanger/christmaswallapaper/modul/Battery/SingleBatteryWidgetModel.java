/*
 * Serializable value object describing one entry's look: background gradient colors, a background
 * color, a text color, two background image strings, a font style string, optional raw image bytes
 * and a uid. Each constructor fills a different subset of fields and leaves the rest at Java
 * defaults (0 or null). The getters and setters read and write fields directly, with no validation
 * and no copying.
 */
package garleto.christmasiconchanger.christmaswallapaper.modul.Battery;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SingleBatteryWidgetModel implements Serializable {
    /**
     * No constructor sets uid, so it reads 0 until setUid is called.
     */
    private int uid;
    /**
     * Held by reference; when this object is serialized, the runtime list instance must itself
     * implement Serializable (for example ArrayList), or ObjectOutputStream throws
     * NotSerializableException.
     */
    List<Integer> colors_bg_gradient;
    private int d_bgcolor, d_textcolor;
    private String d_bgimage_gallery, d_bgimage, fontsyle;
    private byte[] image;

    public SingleBatteryWidgetModel() {
    }

    public SingleBatteryWidgetModel(String d_bgimage_gallery) {
        this.d_bgimage_gallery = d_bgimage_gallery;
    }

    public SingleBatteryWidgetModel(String d_bgimage_gallery, String d_bgimage, int d_bgcolor, int d_textcolor, String fontsyle, List<Integer> colors_bg_gradient) {
        this.d_bgimage_gallery = d_bgimage_gallery;
        this.d_bgimage = d_bgimage;
        this.d_bgcolor = d_bgcolor;
        this.d_textcolor = d_textcolor;
        this.fontsyle = fontsyle;
        this.colors_bg_gradient = colors_bg_gradient;
    }

    public SingleBatteryWidgetModel(String d_bgimage_gallery, byte[] image) {
        this.d_bgimage_gallery = d_bgimage_gallery;
        this.image = image;
    }

    /**
     * This overload is told apart from the six-argument one by parameter count and order;
     * d_bgimage and image stay null and d_bgcolor stays 0 here.
     */
    public SingleBatteryWidgetModel(List<Integer> colors_bg_gradient, int d_textcolor, String fontsyle, String d_bgimage_gallery) {
        this.d_textcolor = d_textcolor;
        this.fontsyle = fontsyle;
        this.colors_bg_gradient = colors_bg_gradient;
        this.d_bgimage_gallery = d_bgimage_gallery;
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

    /**
     * Returns the stored array itself, so writing into it changes this model.
     */
    public byte[] getImage() {
        return image;
    }

    public int getUid() {
        return uid;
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

    public void setFontsyle(String fontsyle) {
        this.fontsyle = fontsyle;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
