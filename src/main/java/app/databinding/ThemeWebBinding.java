/*
 * Binds four views of a layout rooted at a ConstraintLayout: an ImageView, a LinearLayout, a
 * TextView and a WebView. inflate builds the hierarchy and hands its root to bind, which looks
 * each view up by id and either constructs the binding or throws for the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ThemeWebBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private ThemeWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull LinearLayout listLayout, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.image1 = image1;
    this.listLayout = listLayout;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attachToRoot false keeps the returned view
    // the layout's root, and attaching is left to the flag below.
    View root = inflater.inflate(2131492903, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeWebBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131296365;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131296548;
      // This id is read as a LinearLayout; a view of another class here makes the assignment throw
      // ClassCastException instead of taking the missing-view path.
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131296977;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297025;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout is detected last.
      return new ThemeWebBinding((ConstraintLayout) rootView, image1, listLayout, title, webView);
    }
    // id still holds the value whose lookup returned null, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
