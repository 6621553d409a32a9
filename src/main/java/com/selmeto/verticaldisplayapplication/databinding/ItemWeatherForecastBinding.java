/*
 * Holds typed references to the six child views of the item_weather_forecast layout and to its
 * root, so callers can reach them without repeated lookups. Both inflate overloads end in bind.
 * Callers can also pass an already inflated root to bind directly. bind looks up each child ID in
 * a fixed order and builds the binding only when every one is found. The root must be a
 * DynamicSizeContainerViewGroup because it is cast without a check.
 */
package com.selmeto.verticaldisplayapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.verticaldisplayapplication.R;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeContainerViewGroup;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeImageView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView;

public final class ItemWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final DynamicSizeContainerViewGroup rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final DynamicSizeImageView imgWeatherIcon;

  @NonNull
  public final DynamicSizeLottieAnimationView lottieWeatherIcon;

  @NonNull
  public final DynamicSizeTextView txtDay;

  @NonNull
  public final DynamicSizeTextView txtTemp;

  private ItemWeatherForecastBinding(@NonNull DynamicSizeContainerViewGroup rootView,
      @NonNull Barrier barrier, @NonNull View divider,
      @NonNull DynamicSizeImageView imgWeatherIcon,
      @NonNull DynamicSizeLottieAnimationView lottieWeatherIcon,
      @NonNull DynamicSizeTextView txtDay, @NonNull DynamicSizeTextView txtTemp) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.imgWeatherIcon = imgWeatherIcon;
    this.lottieWeatherIcon = lottieWeatherIcon;
    this.txtDay = txtDay;
    this.txtTemp = txtTemp;
  }

  @Override
  @NonNull
  public DynamicSizeContainerViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The returned root therefore gets no layout
    // params from a parent, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards. This way the view
    // passed to bind is the inflated layout root, not the parent that inflate returns when it
    // attaches. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherForecastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first missing view, and no later lookups run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      DynamicSizeImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.lottie_weather_icon;
      DynamicSizeLottieAnimationView lottieWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_day;
      DynamicSizeTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      DynamicSizeTextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      // A layout root of any other type throws ClassCastException here, not the missing-view
      // exception below.
      return new ItemWeatherForecastBinding((DynamicSizeContainerViewGroup) rootView, barrier,
          divider, imgWeatherIcon, lottieWeatherIcon, txtDay, txtTemp);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name for the
    // message, so a missing txt_day reports it in package:id/txt_day form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
