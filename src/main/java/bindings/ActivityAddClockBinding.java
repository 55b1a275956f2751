/*
 * Exposes seven required child views of an inflated activity_add_clock tree, among them an
 * ImageView and an IndexFastScrollRecyclerView. Both inflate overloads create the tree from
 * R.layout.activity_add_clock and pass its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks the views up one by one and throws for the first it cannot find, so a
 * binding only ever exists with all seven fields set. getRoot returns the root cast to
 * LinearLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;
import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Holds typed references to the required views of the activity_add_clock layout,
     found once in bind().
 */
public final class ActivityAddClockBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final IndexFastScrollRecyclerView cityRecyclerView;

  private ActivityAddClockBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull ImageView headerIcon, @NonNull ProgressBar progressLayout,
      @NonNull LinearLayout contentLayout, @NonNull EditText searchEdit,
      @NonNull TextView clearButton, @NonNull IndexFastScrollRecyclerView cityRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerIcon = headerIcon;
    this.progressLayout = progressLayout;
    this.contentLayout = contentLayout;
    this.searchEdit = searchEdit;
    this.clearButton = clearButton;
    this.cityRecyclerView = cityRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false; parent only shapes layout params, and attaching happens
    // with addView afterwards.
    View root = inflater.inflate(R.layout.activity_add_clock, parent, false);
    // attachToParent true with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the root may already be in parent when bind throws.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is not found.
   */
  @NonNull
  public static ActivityAddClockBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it still holds the failed id after a break.
    int id;
    // Leaving this block early skips the constructor and goes to the exception; falling through is
    // impossible because the block ends in a return.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.cityRecyclerView;
      // The assignment checks the type, so a plain RecyclerView under this id throws
      // ClassCastException rather than being reported missing.
      IndexFastScrollRecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      // Reached only when all seven views are found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityAddClockBinding((LinearLayout) rootView, backButton, headerIcon,
          progressLayout, contentLayout, searchEdit, clearButton, cityRecyclerView);
    }
    // For example, if searchEdit is the first missing view, the four views before it are found, id
    // holds R.id.searchEdit, and the message ends in ":id/searchEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
