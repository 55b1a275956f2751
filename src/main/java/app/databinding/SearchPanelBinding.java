/*
 * Gives typed access to the eight required child views of an inflated search_panel tree. Either
 * inflate overload creates the tree from R.layout.search_panel and hands its root to bind, which
 * can also be called on a tree built elsewhere. Every lookup happens once, inside bind, and the
 * private constructor only runs when all eight succeed. The fields are final and each is given a
 * found view, so after construction none of them is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds the app picker: search input and buttons, loading progress, list, no-result text.
 */
public final class SearchPanelBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView icon;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView leftIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar middleLayout;

  @NonNull
  public final TextView rightIcon;

  @NonNull
  public final TextView topLayout;

  private SearchPanelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomLayout,
      @NonNull TextView icon, @NonNull EditText input, @NonNull TextView leftIcon,
      @NonNull RecyclerView list, @NonNull ProgressBar middleLayout, @NonNull TextView rightIcon,
      @NonNull TextView topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.icon = icon;
    this.input = input;
    this.leftIcon = leftIcon;
    this.list = list;
    this.middleLayout = middleLayout;
    this.rightIcon = rightIcon;
    this.topLayout = topLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done with addView afterwards, and
    // parent is used here only for building layout params.
    View root = inflater.inflate(R.layout.search_panel, parent, false);
    // attachToParent true with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be attached when bind throws for a missing view.
    return bind(root);
  }

  /**
   * Looks the views up in turn and names the first missing one in a NullPointerException.
   */
  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view being searched for when the block is left
    // early.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      TextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.list;
      // The declared type is checked at assignment, so a view of another class with this id throws
      // ClassCastException rather than counting as missing.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      ProgressBar middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      TextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.topLayout;
      TextView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Casting the root only after all eight lookups means a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new SearchPanelBinding((LinearLayout) rootView, bottomLayout, icon, input, leftIcon,
          list, middleLayout, rightIcon, topLayout);
    }
    // For example, if input is absent, bottomLayout and icon are found, id holds R.id.input, and
    // the message ends in ":id/input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
