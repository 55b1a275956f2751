// Stand-in for com.willy.ratingbar's BaseRatingBar (the star rating bar library is not served): a row
// of five star images, filled up to the rating; touching a star sets the rating to that star.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Fixed here; the library's star count can be set.
     */
    private static final int NUM_STARS = 5;
    private float rating;
    private float minimumStars;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Rating attributes in the XML are not read here, unlike the library.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    /** Kept between the minimum and five stars; the listener hears only real changes. */
    protected void setRating(float rating, boolean fromUser) {
        rating = Math.max(minimumStars, Math.min(NUM_STARS, rating));
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;
        fillStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = Math.max(0, Math.min(NUM_STARS, minimumStars));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        fillStars();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        fillStars();
    }

    public void setStarWidth(int width) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = width;
        }
        requestLayout();
    }

    public void setStarHeight(int height) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().height = height;
        }
        requestLayout();
    }

    /** A touch (down, move or up) on a star rates that star, counted from one. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (event.getX() < getChildAt(i).getRight() || i == getChildCount() - 1) {
                setRating(i + 1, true);
                break;
            }
        }
        return true;
    }

    private void fillStars() {
        for (int i = 0; i < getChildCount(); i++) {
            // Rating 2.5 fills three whole stars here; the library fills part of one.
            Drawable drawable = i < rating ? filledDrawable : emptyDrawable;
            if (drawable != null && drawable.getConstantState() != null) {
                // Each star gets its own copy: one drawable cannot sit in several views.
                drawable = drawable.getConstantState().newDrawable(getResources());
            }
            ((ImageView) getChildAt(i)).setImageDrawable(drawable);
        }
    }
}
