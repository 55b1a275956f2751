/*
 * Attaches a ViewPressAnimator to the view after a null check, and returns the same view so calls
 * can be chained.
 */
package garleto.christmasiconchanger.christmaswallapaper.utils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewPressAnimationKt {
    public static final  View applyPressEffect(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        new ViewPressAnimator(view);
        return view;
    }
}
