/*
 * Binds the item_parameter_range_aqi_single_outdoor_widget layout to typed fields for its root and
 * six child views. The inflate overloads produce the tree and pass it to bind. bind checks each
 * child id in order and creates an instance only when all six are found. Unlike the bindings that
 * expose a container field, the root is cast only when the instance is built, and it is reachable
 * only through getRoot().
 */
package com.selmeto.verticaldisplayapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.verticaldisplayapplication.R;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeContainerViewGroup;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeImageView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView;

public final class ItemParameterRangeAqiSingleOutdoorWidgetBinding implements ViewBinding {
  @NonNull
  private final DynamicSizeContainerViewGroup rootView;

  @NonNull
  public final DynamicSizeContainerViewGroup containerColor;

  @NonNull
  public final DynamicSizeImageView imgTick;

  /**
   * A LinearLayoutCompat, not one of the DynamicSize views, so the layout must use that class
   * under ll_range or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llRange;

  @NonNull
  public final DynamicSizeTextView txtCondition;

  @NonNull
  public final DynamicSizeTextView txtMaxRange;

  @NonNull
  public final DynamicSizeTextView txtMinRange;

  /**
   * Private: bind is the only caller, and it supplies non-null views for all six children.
   */
  private ItemParameterRangeAqiSingleOutdoorWidgetBinding(
      @NonNull DynamicSizeContainerViewGroup rootView,
      @NonNull DynamicSizeContainerViewGroup containerColor,
      @NonNull DynamicSizeImageView imgTick, @NonNull LinearLayoutCompat llRange,
      @NonNull DynamicSizeTextView txtCondition, @NonNull DynamicSizeTextView txtMaxRange,
      @NonNull DynamicSizeTextView txtMinRange) {
    this.rootView = rootView;
    this.containerColor = containerColor;
    this.imgTick = imgTick;
    this.llRange = llRange;
    this.txtCondition = txtCondition;
    this.txtMaxRange = txtMaxRange;
    this.txtMinRange = txtMinRange;
  }

  @Override
  @NonNull
  public DynamicSizeContainerViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParameterRangeAqiSingleOutdoorWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParameterRangeAqiSingleOutdoorWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout params keeps root as the layout's own root. addView below
    // performs any attachment, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parameter_range_aqi_single_outdoor_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParameterRangeAqiSingleOutdoorWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // No cast of the root happens before the lookups, so a root of the wrong type is reported by
    // ClassCastException only after all six children are found.
    missingId: {
      id = R.id.container_color;
      // Searches beneath rootView, so the root cannot match its own id here. A found view of
      // another class throws ClassCastException at the assignment.
      DynamicSizeContainerViewGroup containerColor = ViewBindings.findChildViewById(rootView, id);
      // The first absent id in this order ends the block, and later ids are not checked.
      if (containerColor == null) {
        break missingId;
      }

      id = R.id.img_tick;
      DynamicSizeImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.ll_range;
      LinearLayoutCompat llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      DynamicSizeTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_max_range;
      DynamicSizeTextView txtMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxRange == null) {
        break missingId;
      }

      id = R.id.txt_min_range;
      DynamicSizeTextView txtMinRange = ViewBindings.findChildViewById(rootView, id);
      if (txtMinRange == null) {
        break missingId;
      }

      // The root cast happens here, after every child has resolved.
      return new ItemParameterRangeAqiSingleOutdoorWidgetBinding(
          (DynamicSizeContainerViewGroup) rootView, containerColor, imgTick, llRange, txtCondition,
          txtMaxRange, txtMinRange);
    }
    // Example: with container_color and img_tick present but ll_range absent, id holds
    // R.id.ll_range and the message ends with its package:id/ll_range name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
