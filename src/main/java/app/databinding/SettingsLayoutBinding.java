/*
 * Binds sixteen required views of an inflated settings_layout tree to final fields, three of them
 * under field names that differ from their layout ids. Both inflate overloads create the tree and
 * pass its root to bind; bind can also be called on a tree inflated elsewhere. bind searches for
 * each id once, in the order of the constructor's parameters, and stops at the first that is
 * absent. The binding therefore exists only with every field holding a view, and getRoot returns
 * the root cast to LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds the countdown screen: imageView1 opens the date picker (imageButton2), imageView2 goes
 * back, imageView3 saves (textSave); relativeLayout1, 2 and 3 are the large, medium and small
 * previews with their time labels.
 */
public final class SettingsLayoutBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id imageButton2, not imageView1; bind shows the mapping.
   */
  @NonNull
  public final TextView imageView1;

  @NonNull
  public final TextView imageView2;

  /**
   * Filled from the view with id textSave, not imageView3.
   */
  @NonNull
  public final TextView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView14;

  private SettingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView imageView1,
      @NonNull TextView imageView2, @NonNull TextView imageView3,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView7,
      @NonNull TextView textView11, @NonNull TextView textView15,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView8,
      @NonNull TextView textView12, @NonNull TextView textView16,
      @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView2,
      @NonNull TextView textView6, @NonNull TextView textView10, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout1 = relativeLayout1;
    this.textView7 = textView7;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.relativeLayout2 = relativeLayout2;
    this.textView8 = textView8;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.relativeLayout3 = relativeLayout3;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.textView10 = textView10;
    this.textView14 = textView14;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false; any attach happens with addView afterwards, and parent
    // serves only to build layout params.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the root can already be in parent when a missing view makes
    // bind throw.
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the first missing view.
    int id;
    missingId: {
      // The id searched for is imageButton2 although the field is imageView1; renaming that id in
      // the layout breaks this lookup while the field name stays the same.
      id = R.id.imageButton2;
      TextView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      TextView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Likewise, imageView3 is looked up under the id textSave.
      id = R.id.textSave;
      TextView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      // The declared type is checked when assigned, so a view of another class here throws
      // ClassCastException rather than being reported as missing.
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new SettingsLayoutBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          relativeLayout1, textView7, textView11, textView15, relativeLayout2, textView8,
          textView12, textView16, relativeLayout3, textView2, textView6, textView10, textView14);
    }
    // The message names the layout id, not the field: if the view for imageView3 is missing it
    // ends in ":id/textSave", and if textView12 is the first missing, the nine views before it are
    // found and it ends in ":id/textView12".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
