/*
 * Wraps an inflated wrapper tree whose root is itself a ProgressBar, so there are no children to
 * look up. inflate creates the tree and passes it to bind, which only checks and casts the root
 * before building the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Binds the loading dialog's progress.
 */
public final class WrapperBinding {
  @NonNull
  private final ProgressBar rootView;

  private WrapperBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only shapes layout params, and addView attaches it when
    // asked.
    View root = inflater.inflate(R.layout.wrapper, parent, false);
    // A true flag with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is the whole layout.
   */
  @NonNull
  public static WrapperBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, failure here names the parameter instead of a layout id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than ProgressBar throws ClassCastException here.
    return new WrapperBinding((ProgressBar) rootView);
  }
}
