/*
 * Holds direct references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach its sixteen named descendants through final fields instead of repeated id lookups.
 * Both inflate overloads inflate the layout resource and hand the root to bind, and callers can
 * also call bind on a root they already have. bind resolves every child in a fixed order and
 * either builds the object or throws, so a returned instance never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ThemeDetailBinding {
  /**
   * Private and exposed only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final FrameLayout frame3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final FrameLayout frame4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image4;

  /**
   * Private so every instance comes from bind, which has already checked each argument against
   * null; the constructor only copies references and does no lookup of its own.
   */
  private ThemeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout row1,
      @NonNull ImageView image2, @NonNull FrameLayout frame1, @NonNull LinearLayout row2,
      @NonNull FrameLayout frame2, @NonNull LinearLayout row3, @NonNull FrameLayout frame3,
      @NonNull LinearLayout row4, @NonNull FrameLayout frame4, @NonNull LinearLayout row5,
      @NonNull NestedScrollView scrollView, @NonNull ImageView image3, @NonNull TextView title,
      @NonNull ImageView image4) {
    this.rootView = rootView;
    this.image1 = image1;
    this.animationView = animationView;
    this.row1 = row1;
    this.image2 = image2;
    this.frame1 = frame1;
    this.row2 = row2;
    this.frame2 = frame2;
    this.row3 = row3;
    this.frame3 = frame3;
    this.row4 = row4;
    this.frame4 = frame4;
    this.row5 = row5;
    this.scrollView = scrollView;
    this.image3 = image3;
    this.title = title;
    this.image4 = image4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are generated to match it; attachToRoot stays
    // false so inflate returns the new root rather than the parent, and attaching is left to the
    // flag below.
    View root = inflater.inflate(2131492901, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the root is added before bind runs, so it stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error code below, with
    // id still holding the value that was not found; success leaves the block only through the
    // return.
    missingId: {
      // Lookups go in a fixed order, so if both image1 and title were absent the exception would
      // name image1's id, because image1 is checked first.
      id = 2131296270;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131296349;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a LottieAnimationView throws ClassCastException here and never reaches the
      // missing-view message.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131296379;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131296472;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131296547;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = 2131296627;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = 2131296655;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = 2131296656;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = 2131296658;
      FrameLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = 2131296659;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = 2131296663;
      FrameLayout frame4 = ViewBindings.findChildViewById(rootView, id);
      if (frame4 == null) {
        break missingId;
      }

      id = 2131296664;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = 2131296745;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296787;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131296974;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297023;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view exception.
      return new ThemeDetailBinding((ConstraintLayout) rootView, image1, animationView, row1,
          image2, frame1, row2, frame2, row3, frame3, row4, frame4, row5, scrollView, image3, title,
          image4);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
