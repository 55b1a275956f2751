/*
 * Gives typed access to the card_item layout's progress bar, card and image. The inflate overloads
 * build the tree and hand its root to bind, which returns a binding only when all three views are
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds a wallpaper card: the card, its image and the progress shown until the image is ready.
 */
public final class CardItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.badge and held as a ProgressBar, so the layout must declare that id on a
   * ProgressBar or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar badge;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  private CardItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar badge,
      @NonNull CardView card, @NonNull ImageView image) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.image = image;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not applied and the
    // root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in turn and names the first missing one in a NullPointerException.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so when a lookup fails the code after the block names exactly that
    // view. For example, if card is absent, id equals R.id.card and image is never searched.
    int id;
    missingId: {
      id = R.id.badge;
      ProgressBar badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CardItemBinding((FrameLayout) rootView, badge, card, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
