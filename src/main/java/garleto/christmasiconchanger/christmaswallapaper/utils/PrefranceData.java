/*
 * Wraps one boolean flag in a private SharedPreferences file. The file name and the key are both
 * "Is_MiUi_permission", the same string as Is_permission.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

@Keep
public class PrefranceData {
    public static final String Is_apply_click = "Is_apply_click";
    public static final String Is_permission = "Is_MiUi_permission";
    SharedPreferences.Editor MiUi_Editor;
    SharedPreferences MiUi_Shar;
    Context context;

    public PrefranceData(Context context) {
        this.context = context;
    }

    /**
     * Uses apply, so the in-memory value changes at once and the disk write happens in the
     * background; a later getMiUiInstallPermission sees the new value immediately.
     */
    public void editMiUiInstallPermission(Boolean granted) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("Is_MiUi_permission", Context.MODE_PRIVATE);
        this.MiUi_Shar = sharedPreferences;
        this.MiUi_Editor = sharedPreferences.edit();
        this.MiUi_Editor.putBoolean("Is_MiUi_permission", granted);
        this.MiUi_Editor.apply();
    }

    /**
     * Returns false until a value has been stored.
     */
    public Boolean getMiUiInstallPermission() {
        this.MiUi_Shar = this.context.getSharedPreferences("Is_MiUi_permission", Context.MODE_PRIVATE);
        return this.MiUi_Shar.getBoolean("Is_MiUi_permission", false);
    }
}
