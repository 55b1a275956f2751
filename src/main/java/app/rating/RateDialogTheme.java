/*
 * Holds the style resource applied when constructing the rating dialog.
 */
package app.rating;

import androidx.annotation.StyleRes;

public abstract class RateDialogTheme {

    @StyleRes
    public static final int themeId = R.style.DialogTheme;

}
