/*
 * Inflates or wraps the activity_main layout and exposes its root ConstraintLayout and three
 * required child views as final fields. Both inflate overloads lead into bind. bind looks up each
 * child by resource ID in a fixed order and builds the binding only when all three are found;
 * otherwise it throws. No other state is kept, so callers just read the public fields after
 * construction.
 */
package com.selmeto.verticaldisplayapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.verticaldisplayapplication.R;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeContainerViewGroup;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicSizeContainerViewGroup containerSerialNumber;

  @NonNull
  public final DynamicSizeTextView txtSerialNumber;

  @NonNull
  public final DynamicSizeTextView txtSerialNumberValue;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicSizeContainerViewGroup containerSerialNumber,
      @NonNull DynamicSizeTextView txtSerialNumber,
      @NonNull DynamicSizeTextView txtSerialNumberValue) {
    this.rootView = rootView;
    this.containerSerialNumber = containerSerialNumber;
    this.txtSerialNumber = txtSerialNumber;
    this.txtSerialNumberValue = txtSerialNumberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so layout_ attributes on the layout's root
   * element are not turned into layout params here.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params and the view is added explicitly below. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.container_serial_number;
      DynamicSizeContainerViewGroup containerSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerSerialNumber == null) {
        break missingId;
      }

      id = R.id.txt_serial_number;
      DynamicSizeTextView txtSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNumber == null) {
        break missingId;
      }

      id = R.id.txt_serial_number_value;
      DynamicSizeTextView txtSerialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNumberValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, containerSerialNumber,
          txtSerialNumber, txtSerialNumberValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
