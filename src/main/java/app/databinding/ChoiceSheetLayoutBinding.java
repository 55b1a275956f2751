/*
 * Gives typed access to four TextViews of the choice_sheet_layout layout under a LinearLayout
 * root. inflate produces the tree, and bind verifies all four in turn before it builds a binding
 * whose fields are final.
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
 * Binds the screen choice sheet: home, lock, both, and close.
 */
public final class ChoiceSheetLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choiceOne;

  @NonNull
  public final TextView choiceTwo;

  /**
   * Declared after choiceTwo but holds R.id.choiceZero. Fields and constructor parameters run
   * choiceOne, choiceTwo, choiceZero, closeButton, and the call in bind must keep that order.
   */
  @NonNull
  public final TextView choiceZero;

  @NonNull
  public final TextView closeButton;

  private ChoiceSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView choiceOne,
      @NonNull TextView choiceTwo, @NonNull TextView choiceZero, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.choiceOne = choiceOne;
    this.choiceTwo = choiceTwo;
    this.choiceZero = choiceZero;
    this.closeButton = closeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and left detached, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choice_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in turn and names the first missing one in a NullPointerException.
   */
  @NonNull
  public static ChoiceSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump with break to the one error path after it.
    // Success leaves by return, so falling out of the block always means a view is missing.
    missingId: {
      id = R.id.choiceOne;
      TextView choiceOne = ViewBindings.findChildViewById(rootView, id);
      if (choiceOne == null) {
        break missingId;
      }

      id = R.id.choiceTwo;
      TextView choiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (choiceTwo == null) {
        break missingId;
      }

      id = R.id.choiceZero;
      TextView choiceZero = ViewBindings.findChildViewById(rootView, id);
      if (choiceZero == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ChoiceSheetLayoutBinding((LinearLayout) rootView, choiceOne, choiceTwo, choiceZero,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
