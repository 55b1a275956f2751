/*
 * Builds an Android ShortcutInfo.Builder for a given context and shortcut id in one static call.
 */
package garleto.christmasiconchanger.christmaswallapaper.activitys;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilderFactory {
    public static ShortcutInfo.Builder newShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
