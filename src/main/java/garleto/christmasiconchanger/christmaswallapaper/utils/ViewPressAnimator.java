package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives a view a press-scale effect: shrinks to 93% on touch down and returns to full size on
 * release or cancel.
 */
public final class ViewPressAnimator {
    /**
     * Weak reference so the listener does not keep a detached view alive; animators are skipped
     * once it is collected.
     */
    private final WeakReference viewRef;


    /**
     * Returns null when the view is gone; callers must check before start().
     */
    private final  Animator createScaleUpAnimator() {

        // Must match the scale-down target so the release animation starts where the press ended.
        float to = 0.93f;
        float from = 1f;
        PropertyValuesHolder scaleX = PropertyValuesHolder.
        ofFloat(View.SCALE_X, to, from);
        PropertyValuesHolder scaleY = PropertyValuesHolder.
        ofFloat(View.SCALE_Y, to, from);
        View view = (View)this.viewRef.get();
        if (view == null) {
            return null;
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder((Object)view, new PropertyValuesHolder[]{scaleX, scaleY});
          Intrinsics.checkNotNullExpressionValue(objectAnimator, "ofPropertyValuesHolder(...)");

            objectAnimator.setDuration(100L);
            return (Animator)objectAnimator;
        }
    }

    /**
     * Inverse of createScaleUpAnimator, 100 ms from 1.0 to 0.93.
     */
    private final  Animator createScaleDownAnimator() {

        float from = 1.0F;
        float to = 0.93F;
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{from, to});
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{from, to});
        View view = (View)this.viewRef.get();
        if (view == null) {
            return null;
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder((Object)view, new PropertyValuesHolder[]{scaleX, scaleY});
        Intrinsics.checkNotNullExpressionValue(objectAnimator, "ofPropertyValuesHolder(...)");

            objectAnimator.setDuration(100L);
            return (Animator)objectAnimator;
        }
    }

    private static final  void logClick(View it) {

        Log.e("eventaction", ":---if--- ");
    }

    // Shrinks the view on press and restores it on release or cancel
    private static  final  boolean handleTouch(ViewPressAnimator this$0, View $this$applyPressAnimation, MotionEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");


            Log.e("eventaction", ": "+event.getAction() );
            Animator animator;
            // Codes are MotionEvent actions: 0 down, 1 up, 2 move, 3 cancel. Cancel must also
            // restore scale or the view stays shrunk after a scroll steals the gesture.
            switch (event.getAction()) {
                case 0:
                    animator = this$0.createScaleDownAnimator();
                    if (animator == null) {
                        return false;
                    }

                    animator.start();
                    break;
                case 1:
                    animator = this$0.createScaleUpAnimator();
                    if (animator == null) {
                        return false;
                    }

                    animator.start();
                    break;
                case 2:
                default:
                    break;
                case 3:
                    animator = this$0.createScaleUpAnimator();
                    if (animator == null) {
                        return false;
                    }

                    animator.start();
            }

            // Always false so the event is not consumed and the click listener still fires.
            return false;
    }

    public ViewPressAnimator(View view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");

        this.viewRef = new WeakReference(view);
        // A view without a click listener would not reliably receive the full down/up sequence, so
        // a placeholder listener is added; existing listeners are left alone.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener((View.OnClickListener) (view1 -> {
                ViewPressAnimator.logClick(view1);
            }));
        }

        // Replaces any touch listener already set on the view.
        view.setOnTouchListener((View.OnTouchListener)(new View.OnTouchListener() {
            public final boolean onTouch(View view1, MotionEvent event) {


                return (boolean)ViewPressAnimator.handleTouch(ViewPressAnimator.this, view1, event);
            }
        }));
    }
}
