/*
 * Wraps an inflated tile tree and its three required TextViews. inflate creates the tree and
 * passes the root to bind, which can also take a tree inflated elsewhere; bind finds each view
 * once and the constructor runs only when all three are present. getRoot returns the root cast to
 * LinearLayout.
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
 * Binds the option sheet: two options and close.
 */
public final class TileBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView imageOne;

  @NonNull
  public final TextView imageTwo;

  private TileBinding(@NonNull LinearLayout rootView, @NonNull TextView icon,
      @NonNull TextView imageOne, @NonNull TextView imageTwo) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false; parent only shapes layout params, and attaching is done
    // by addView afterwards.
    View root = inflater.inflate(R.layout.tile, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in turn and names the first missing one in a NullPointerException.
   */
  @NonNull
  public static TileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageOne;
      TextView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      TextView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // Reached only when icon, imageOne and imageTwo are all found; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new TileBinding((LinearLayout) rootView, icon, imageOne, imageTwo);
    }
    // If imageOne is missing, icon was already found, id holds R.id.imageOne, and the message ends
    // in ":id/imageOne".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
