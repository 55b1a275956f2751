/*
 * Gives typed access to the carousel layout's close image, page indicator, ViewPager and a text
 * view. bind looks them up in declaration order and fails on the first absent one; the inflate
 * overloads feed it the freshly inflated root.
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
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds the guide sheet: the pager with its indicator, the close image and the confirm text.
 */
public final class CarouselBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Named title but bound to R.id.openSettings; callers reach the openSettings view through this
   * field.
   */
  @NonNull
  public final TextView title;

  private CarouselBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CircleIndicator indicator, @NonNull ViewPager pager, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
    this.pager = pager;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the LinearLayout itself; with true it would
    // return parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in turn and names the first missing one in a NullPointerException.
   */
  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewPager comes from AndroidX and CircleIndicator from me.relex.circleindicator. A layout
      // declaring another class under these ids makes the assignment throw ClassCastException.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.openSettings;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CarouselBinding((LinearLayout) rootView, image, indicator, pager, title);
    }
    // getResourceName yields the full name in the form package:id/pager, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
