/*
 * Gives typed access to the page_item layout's ImageView and four TextViews under a RelativeLayout
 * root. bind checks each id in turn, and the inflate overloads pass it the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds the wallpaper preview: full-screen image, set and back buttons, time and date.
 */
public final class PageItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only ImageView here, bound to R.id.arrow; icon, despite its name, is a TextView.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView icon;

  /**
   * Named thumbnail but bound to R.id.lnrBack, and typed as a TextView.
   */
  @NonNull
  public final TextView thumbnail;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView icon, @NonNull TextView thumbnail, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the binding was built from; every field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static PageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call yields the RelativeLayout root; asking inflate to
    // attach would return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in turn and names the first missing one in a NullPointerException.
   */
  @NonNull
  public static PageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If this view is absent, the message names lnrBack, not thumbnail, because it reports the
      // resource name.
      id = R.id.lnrBack;
      TextView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another type throws ClassCastException after all five
      // lookups pass.
      return new PageItemBinding((RelativeLayout) rootView, arrow, icon, thumbnail, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
