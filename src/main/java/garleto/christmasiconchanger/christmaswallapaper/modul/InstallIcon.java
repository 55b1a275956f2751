package garleto.christmasiconchanger.christmaswallapaper.modul;

import android.content.pm.ResolveInfo;

import androidx.annotation.Keep;

/**
 * One row of the icon pack: the asset icon, the app name read from its file name, the app it is
 * assigned to (null when none), whether it is selected and enabled, and its index in the list.
 */
@Keep
public class InstallIcon {
    private String IconUrl;
    private String IconName;
    private ResolveInfo resolveInfo;
    /**
     * Selection and enabled are independent flags; neither setter touches the other.
     */
    private boolean Is_select;
    private boolean Is_enable;
    private int Position;

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setIconName(String iconName) {
        IconName = iconName;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public void setResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public boolean getIs_select() {
        return Is_select;
    }

    public void setIs_select(boolean is_select) {
        Is_select = is_select;
    }

    public void setIs_enable(boolean is_enable) {
        Is_enable = is_enable;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }
}
