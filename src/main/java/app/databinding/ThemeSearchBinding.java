/*
 * Holds the views of a layout rooted at a ConstraintLayout that combines a text input, a
 * NestedScrollView, a DiscreteScrollView and several rows, images and layouts, thirteen children
 * in all. Callers obtain it from inflate, which inflates the layout resource and passes the root
 * to bind, or from bind on an existing root. bind resolves every child by id in a fixed order and
 * builds the binding only when all are present, so each public field of a returned instance refers
 * to a real view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.discretescrollview.DiscreteScrollView;

public final class ThemeSearchBinding {
  /**
   * Private and read through getRoot; bind casts the root to ConstraintLayout before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  /**
   * Typed as AppCompatEditText, so bind needs the view with this id to be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final DiscreteScrollView carousel;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView title;

  /**
   * Private; bind supplies all thirteen views after checking each for null.
   */
  private ThemeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull AppCompatEditText searchInput, @NonNull ImageView image2,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull NestedScrollView scrollView, @NonNull ImageView image3,
      @NonNull DiscreteScrollView carousel, @NonNull ImageView image4, @NonNull TextView title) {
    this.rootView = rootView;
    this.image1 = image1;
    this.searchInput = searchInput;
    this.image2 = image2;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.scrollView = scrollView;
    this.image3 = image3;
    this.carousel = carousel;
    this.image4 = image4;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams that fit the parent
    // while inflate still returns the root itself.
    View root = inflater.inflate(2131492905, parent, false);
    // When true, parent must be non-null because addView is called on it directly; the root is
    // attached before bind, so it remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSearchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both searchInput and title were absent the message
      // would name searchInput's id.
      id = 2131296355;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131296356;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131296365;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131296547;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296548;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296629;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = 2131296648;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = 2131296654;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = 2131296759;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296794;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131296834;
      // A view at this id that is not a DiscreteScrollView surfaces as ClassCastException from the
      // assignment rather than as the missing-view message.
      DiscreteScrollView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = 2131296860;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131296977;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a root that is not a ConstraintLayout
      // is reported as ClassCastException only then.
      return new ThemeSearchBinding((ConstraintLayout) rootView, image1, searchInput, image2,
          frameLayout, contentLayout, row1, row2, row3, scrollView, image3, carousel, image4, title);
    }
    // Reached only through a break; getResourceName maps the failed id to its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
