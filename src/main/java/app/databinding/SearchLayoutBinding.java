/*
 * Exposes the ten required child views of an inflated search_layout tree as final fields typed to
 * their widget classes. Both inflate overloads create the tree and pass its root to bind, and bind
 * can also wrap a tree that was inflated elsewhere. bind looks each view up once, in a fixed
 * order, and either returns a complete binding or throws for the first view it cannot find. A
 * binding therefore exists only with every field set, so reading a field later costs no further
 * lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;
import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Holds typed references to the required views of the search_layout layout, found once in bind().
 */
public final class SearchLayoutBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageView1;

  @NonNull
  public final TextView imageView4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView imageView3;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView imageView2;

  @NonNull
  public final ProgressBar animationView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final IndexFastScrollRecyclerView indexRecyclerView;

  private SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView imageView1,
      @NonNull TextView imageView4, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView recyclerView, @NonNull TextView imageView3, @NonNull EditText editText,
      @NonNull TextView imageView2, @NonNull ProgressBar animationView,
      @NonNull LinearLayout linearLayout1, @NonNull IndexFastScrollRecyclerView indexRecyclerView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView4 = imageView4;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.imageView3 = imageView3;
    this.editText = editText;
    this.imageView2 = imageView2;
    this.animationView = animationView;
    this.linearLayout1 = linearLayout1;
    this.indexRecyclerView = indexRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are built for it; the inflater is
    // always told false because attaching is done separately below.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is not found.
   */
  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; reaching
    // the return means all ten views were found.
    missingId: {
      id = R.id.imageView1;
      // findChildViewById searches below rootView, and the assignment fixes the expected type, so
      // a view of another class under this id throws ClassCastException instead of giving null.
      TextView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      TextView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      TextView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      TextView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.animationView;
      ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.indexRecyclerView;
      IndexFastScrollRecyclerView indexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indexRecyclerView == null) {
        break missingId;
      }

      // The root is cast last, after every child is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SearchLayoutBinding((LinearLayout) rootView, imageView1, imageView4, linearLayout2,
          recyclerView, imageView3, editText, imageView2, animationView, linearLayout1,
          indexRecyclerView);
    }
    // getResourceName returns the id's full name, for example "<package>:id/editText" when
    // editText is the first view missing; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
