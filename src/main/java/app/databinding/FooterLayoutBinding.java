/*
 * Gives typed access to the two TextViews of the footer_layout layout. bind confirms both exist
 * before it builds the binding, and the inflate overloads supply the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds the battery widget screen: imageView1 is the back button (click_action1) and imageView2
 * the apply button (apply_button).
 */
public final class FooterLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView despite its name, bound to R.id.click_action1.
   */
  @NonNull
  public final TextView imageView1;

  /**
   * A TextView bound to R.id.apply_button.
   */
  @NonNull
  public final TextView imageView2;

  private FooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView imageView1,
      @NonNull TextView imageView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // click_action1 is checked first, so if both views are absent the message names
      // click_action1.
      id = R.id.click_action1;
      TextView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.apply_button;
      TextView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new FooterLayoutBinding((LinearLayout) rootView, imageView1, imageView2);
    }
    // Resolves the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
