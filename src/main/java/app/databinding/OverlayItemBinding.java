/*
 * Gives typed access to the overlay_item layout's ImageView and two TextViews. Only the
 * three-argument inflate is offered, so callers must pass a parent, or null, and say whether to
 * attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds one onboarding page: a badge image, a title and a subtitle.
 */
public final class OverlayItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, bound to R.id.badge in this layout.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private OverlayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R here is app.R, so R.layout.overlay_item and the ids below come from that resource class.
    View root = inflater.inflate(R.layout.overlay_item, parent, false);
    if (attachToParent) {
      // The root is attached only here; a true attachToParent with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three lookups run in the order badge, title, subtitle. For example, a layout lacking title
      // stops there with id set to R.id.title.
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new OverlayItemBinding((LinearLayout) rootView, badge, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
