/*
 * Binds the item_parameter_range_outdoor_aqi_and_weather_widget layout to typed fields for its
 * root and five child views. It follows the same inflate-then-bind path as the single-outdoor
 * range binding but has no condition text view. bind looks up each child in a fixed order, throws
 * on the first one missing, and only then casts the root and builds the instance. The root is
 * reachable only through getRoot().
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

public final class ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding implements ViewBinding {
  @NonNull
  private final DynamicSizeContainerViewGroup rootView;

  @NonNull
  public final DynamicSizeContainerViewGroup containerColor;

  @NonNull
  public final DynamicSizeImageView imgTick;

  /**
   * Must be a LinearLayoutCompat in the layout. Another class under ll_range makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llRange;

  @NonNull
  public final DynamicSizeTextView txtMaxRange;

  @NonNull
  public final DynamicSizeTextView txtMinRange;

  /**
   * Only bind calls this, and it has null-checked each child first.
   */
  private ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding(
      @NonNull DynamicSizeContainerViewGroup rootView,
      @NonNull DynamicSizeContainerViewGroup containerColor,
      @NonNull DynamicSizeImageView imgTick, @NonNull LinearLayoutCompat llRange,
      @NonNull DynamicSizeTextView txtMaxRange, @NonNull DynamicSizeTextView txtMinRange) {
    this.rootView = rootView;
    this.containerColor = containerColor;
    this.imgTick = imgTick;
    this.llRange = llRange;
    this.txtMaxRange = txtMaxRange;
    this.txtMinRange = txtMinRange;
  }

  @Override
  @NonNull
  public DynamicSizeContainerViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, never by the inflater, so root is always the layout's
    // own root. Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_parameter_range_outdoor_aqi_and_weather_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required child, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so leaving this block early keeps the missing view's id for
    // the message.
    missingId: {
      id = R.id.container_color;
      DynamicSizeContainerViewGroup containerColor = ViewBindings.findChildViewById(rootView, id);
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

      // A miss on txt_max_range skips the txt_min_range check, so only one missing id is ever
      // named.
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

      // Reached only when all five children resolved. A root that is not a
      // DynamicSizeContainerViewGroup fails at this cast.
      return new ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding(
          (DynamicSizeContainerViewGroup) rootView, containerColor, imgTick, llRange, txtMaxRange,
          txtMinRange);
    }
    // Example: if only txt_min_range is absent, id holds R.id.txt_min_range and the message ends
    // with its package:id/txt_min_range name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
