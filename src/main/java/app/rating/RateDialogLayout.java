/*
 * Holds the layout resource the rating dialog inflates as content.
 */
package app.rating;

import androidx.annotation.LayoutRes;

public abstract class RateDialogLayout {

    @LayoutRes
    public static final int layoutId = R.layout.rate_dialog;

}
