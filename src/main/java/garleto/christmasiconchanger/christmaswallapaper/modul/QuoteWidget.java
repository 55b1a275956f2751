package garleto.christmasiconchanger.christmaswallapaper.modul;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A quote image from the assets and the widget size it is shown in: 0 small, any other value
 * medium.
 */
@Keep
public class QuoteWidget implements Serializable {
    String path;
    /**
     * Compare only with 0; 1, 2 and any other value all mean medium.
     */
    int type;

    public QuoteWidget(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
