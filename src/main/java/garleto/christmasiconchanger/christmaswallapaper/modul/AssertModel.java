package garleto.christmasiconchanger.christmaswallapaper.modul;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * An asset image path and its index in its list.
 */
@Keep
public class AssertModel implements Serializable {
    /**
     * The class is Serializable, so every field type must stay serializable.
     */
    String path;
    int index;

    public AssertModel(String path, int index) {
        this.path = path;
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }
}
