/*
 * Gives a view press feedback: a touch shrinks it to 93% of its size over 100 ms, and a release or
 * cancel grows it back to full size. The constructor installs a touch listener that routes every
 * event to handleTouch, which builds a fresh ObjectAnimator for each event. handleTouch always
 * returns false, so the view's own click handling still runs.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPressAnimator {
    /**
     * Weak, so the animator never keeps the view alive; once the view is gone, both animator
     * factories return null and touches no longer animate.
     */
    private final WeakReference<View> viewRef;


    /**
     * Animates scaleX and scaleY explicitly from 0.93 to 1, so a release during an unfinished
     * shrink first jumps to 0.93 and then grows.
     */
    private final  Animator createScaleUpAnimator() {

        float to = 0.93f;
        float from = 1f;
        PropertyValuesHolder scaleX = PropertyValuesHolder.
        ofFloat(View.SCALE_X, to, from);
        PropertyValuesHolder scaleY = PropertyValuesHolder.
        ofFloat(View.SCALE_Y, to, from);
        View view = this.viewRef.get();
        if (view == null) {
            return null;
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
          Intrinsics.checkNotNullExpressionValue(objectAnimator, "ofPropertyValuesHolder(...)");

            objectAnimator.setDuration(100L);
            return objectAnimator;
        }
    }

    private final  Animator createScaleDownAnimator() {

        float from = 1.0F;
        float to = 0.93F;
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, from, to);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to);
        View view = this.viewRef.get();
        if (view == null) {
            return null;
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        Intrinsics.checkNotNullExpressionValue(objectAnimator, "ofPropertyValuesHolder(...)");

            objectAnimator.setDuration(100L);
            return objectAnimator;
        }
    }

    private static final  void logClick(View it) {

        Log.e("eventaction", ":---if--- ");
    }

    // Shrinks the view on press and restores it on release or cancel
    private static  final  boolean handleTouch(ViewPressAnimator pressAnimator, View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(pressAnimator, "this$0");


            Log.e("eventaction", ": "+event.getAction() );
            Animator animator;
            // MOVE and all other actions are ignored. CANCEL restores the size like UP, so a
            // gesture taken over by a scrolling parent does not leave the view shrunk.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    animator = pressAnimator.createScaleDownAnimator();
                    if (animator == null) {
                        return false;
                    }

                    animator.start();
                    break;
                case MotionEvent.ACTION_UP:
                    animator = pressAnimator.createScaleUpAnimator();
                    if (animator == null) {
                        return false;
                    }

                    animator.start();
                    break;
                case MotionEvent.ACTION_MOVE:
                default:
                    break;
                case MotionEvent.ACTION_CANCEL:
                    animator = pressAnimator.createScaleUpAnimator();
                    if (animator == null) {
                        return false;
                    }

                    animator.start();
            }

            return false;
    }

    public ViewPressAnimator(View view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");

        this.viewRef = new WeakReference<>(view);
        // A no-op click listener makes the view clickable. Without it, a plain view would decline
        // ACTION_DOWN and never receive the matching UP, leaving it shrunk. Any click listener
        // already on the view is kept.
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(v -> {
                ViewPressAnimator.logClick(v);
            });
        }

        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {


                return ViewPressAnimator.handleTouch(ViewPressAnimator.this, v, event);
            }
        });
    }
}
