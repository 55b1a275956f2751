/*
 * Gives typed access to the list_row layout's six views: a FrameLayout, three ImageViews, a
 * TextView and an inner LinearLayout, all under a LinearLayout root. bind resolves them in field
 * order and stops at the first missing id; the inflate overloads hand it the root returned by
 * LayoutInflater.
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
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds an icon pack row: asset icon and placeholder, the app's icon, the clear button.
 */
public final class ListRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageOne;

  /**
   * Named imageTwo but declared as a TextView, unlike imageOne, which is an ImageView. The layout
   * must match these types, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageTwo;

  /**
   * An inner LinearLayout found by R.id.leftLayout, separate from the LinearLayout rootView.
   */
  @NonNull
  public final LinearLayout leftLayout;

  private ListRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull ImageView imageOne,
      @NonNull TextView imageTwo, @NonNull LinearLayout leftLayout) {
    this.rootView = rootView;
    this.frame = frame;
    this.icon = icon;
    this.image = image;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.leftLayout = leftLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so inflate returns the list_row root itself. Attaching
    // afterwards gives the same tree, and bind still gets the right view.
    View root = inflater.inflate(R.layout.list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in turn and names the first missing one in a NullPointerException.
   */
  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Three ImageViews are fetched in a row: icon, then image, then imageOne. If image is
      // missing, the message names image even when imageOne is also absent.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      TextView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the list_row root is
      // another type.
      return new ListRowBinding((LinearLayout) rootView, frame, icon, image, imageOne, imageTwo,
          leftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
