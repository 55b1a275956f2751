// Stand-in for com.willy.ratingbar's ScaleRatingBar (the star rating bar library is not served): the
// star bar of BaseRatingBar, without the library's scale animation.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
