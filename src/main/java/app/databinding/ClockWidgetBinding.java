/*
 * Gives typed access to thirteen views of the clock_widget layout, among them two RecyclerViews,
 * several LinearLayout containers, an ImageView and TextViews. Callers inflate through either
 * overload or bind an existing tree. bind searches the thirteen ids in a fixed order and throws on
 * the first absent one, so a returned binding has every field set. The fields are final and
 * public, so the binding is a read-only map from names to views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import garleto.christmasiconchanger.christmaswallapaper.R;

/**
 * Holds typed references to the required views of the clock_widget layout, found once in bind().
 */
public final class ClockWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  /**
   * Bound to R.id.ib_AddLarge, a LinearLayout. addButton uses R.id.ib_Add and addMultipleClockView
   * uses R.id.ib_AddMedium, both TextViews. Field names and ids differ, so match them by id when
   * editing the layout.
   */
  @NonNull
  public final LinearLayout addClockView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView addMultipleClockView;

  @NonNull
  public final LinearLayout singleClockLayout;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView gmtText;

  @NonNull
  public final LinearLayout multipleClockLayout;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView multipleClockList;

  @NonNull
  public final LinearLayout largeClockLayout;

  @NonNull
  public final RecyclerView largeClockList;

  /**
   * Bound to R.id.btn_add, not to ib_Add, which belongs to addButton.
   */
  @NonNull
  public final TextView addWidgetButton;

  private ClockWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull LinearLayout addClockView, @NonNull TextView addButton,
      @NonNull TextView addMultipleClockView, @NonNull LinearLayout singleClockLayout,
      @NonNull ImageView clockImage, @NonNull TextView cityName, @NonNull TextView gmtText,
      @NonNull LinearLayout multipleClockLayout, @NonNull RecyclerView multipleClockList,
      @NonNull LinearLayout largeClockLayout, @NonNull RecyclerView largeClockList,
      @NonNull TextView addWidgetButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addClockView = addClockView;
    this.addButton = addButton;
    this.addMultipleClockView = addMultipleClockView;
    this.singleClockLayout = singleClockLayout;
    this.clockImage = clockImage;
    this.cityName = cityName;
    this.gmtText = gmtText;
    this.multipleClockLayout = multipleClockLayout;
    this.multipleClockList = multipleClockList;
    this.largeClockLayout = largeClockLayout;
    this.largeClockList = largeClockList;
    this.addWidgetButton = addWidgetButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the clock_widget root, so bind receives the
    // view whose children it searches even when a parent is given.
    View root = inflater.inflate(R.layout.clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is not found.
   */
  @NonNull
  public static ClockWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both back and cityName were absent, only
      // back would be reported, because the first break ends the search.
      id = R.id.back;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ib_AddLarge;
      LinearLayout addClockView = ViewBindings.findChildViewById(rootView, id);
      if (addClockView == null) {
        break missingId;
      }

      id = R.id.ib_Add;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ib_AddMedium;
      TextView addMultipleClockView = ViewBindings.findChildViewById(rootView, id);
      if (addMultipleClockView == null) {
        break missingId;
      }

      id = R.id.singleClockLayout;
      LinearLayout singleClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleClockLayout == null) {
        break missingId;
      }

      id = R.id.clockImage;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.gmtText;
      TextView gmtText = ViewBindings.findChildViewById(rootView, id);
      if (gmtText == null) {
        break missingId;
      }

      id = R.id.multipleClockLayout;
      LinearLayout multipleClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleClockLayout == null) {
        break missingId;
      }

      id = R.id.multipleClockList;
      // Each lookup reuses id, so the error path needs no branch per view: a missing
      // multipleClockList leaves id at R.id.multipleClockList when the block is left.
      RecyclerView multipleClockList = ViewBindings.findChildViewById(rootView, id);
      if (multipleClockList == null) {
        break missingId;
      }

      id = R.id.largeClockLayout;
      LinearLayout largeClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeClockLayout == null) {
        break missingId;
      }

      id = R.id.largeClockList;
      RecyclerView largeClockList = ViewBindings.findChildViewById(rootView, id);
      if (largeClockList == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView addWidgetButton = ViewBindings.findChildViewById(rootView, id);
      if (addWidgetButton == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups; a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ClockWidgetBinding((LinearLayout) rootView, backButton, addClockView, addButton,
          addMultipleClockView, singleClockLayout, clockImage, cityName, gmtText,
          multipleClockLayout, multipleClockList, largeClockLayout, largeClockList,
          addWidgetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, for example one ending in
    // id/gmtText when that TextView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
