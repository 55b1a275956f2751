/*
 * Gives typed access to the item_layout layout: six TextViews and a FrameLayout under a
 * LinearLayout root. The inflate overloads create the tree and always pass its root to bind. bind
 * resolves the seven ids in order and returns a binding only if each is found; otherwise it
 * throws, naming the first gap.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Holds typed references to the required views of the item_layout layout, found once in bind().
 */
public final class ItemLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.click_action1, not R.id.imageView1; the other five TextViews use ids that match
   * their field names.
   */
  @NonNull
  public final TextView imageView1;

  @NonNull
  public final TextView imageView2;

  @NonNull
  public final TextView imageView3;

  @NonNull
  public final TextView imageView4;

  @NonNull
  public final TextView imageView5;

  @NonNull
  public final TextView imageView6;

  /**
   * The one FrameLayout in the binding, bound to R.id.frameLayout. findChildViewById searches
   * below rootView, so the root itself never matches this id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView imageView1,
      @NonNull TextView imageView2, @NonNull TextView imageView3, @NonNull TextView imageView4,
      @NonNull TextView imageView5, @NonNull TextView imageView6,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent. Use the
    // three-argument form with a parent to keep the XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is not found.
   */
  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are seven required views. If the layout lacks imageView4, imageView1 to imageView3
      // are still resolved before the break, and then those results are dropped and nothing is
      // constructed.
      id = R.id.click_action1;
      TextView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      TextView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      TextView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      TextView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      TextView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      TextView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. Six of them are TextViews, so swapping
      // two of those here would still compile.
      return new ItemLayoutBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
