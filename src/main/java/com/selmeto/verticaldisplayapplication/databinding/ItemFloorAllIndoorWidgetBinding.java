/*
 * Wraps the item_floor_all_indoor_widget layout in typed, final references to its root and twenty
 * child views, so callers reach them without repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child id beneath the root in a fixed order
 * and calls the private constructor only after all of them are found, so an instance never holds a
 * missing view. The root is exposed twice, through getRoot() and through the public container
 * field, and both refer to the same object. Instances hold no other state and are not changed
 * after construction.
 */
package com.selmeto.verticaldisplayapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.verticaldisplayapplication.R;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeContainerViewGroup;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeImageView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView;

public final class ItemFloorAllIndoorWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same root object here and as container, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final DynamicSizeContainerViewGroup rootView;

  @NonNull
  public final DynamicSizeContainerViewGroup container;

  @NonNull
  public final DynamicSizeContainerViewGroup containerAqi;

  @NonNull
  public final DynamicSizeContainerViewGroup containerCo2;

  @NonNull
  public final DynamicSizeContainerViewGroup containerDevice;

  @NonNull
  public final DynamicSizeContainerViewGroup containerHum;

  @NonNull
  public final DynamicSizeContainerViewGroup containerPm25;

  @NonNull
  public final DynamicSizeContainerViewGroup containerTemp;

  /**
   * Declared as plain View, so any view class under R.id.divider is accepted and no narrowing cast
   * can fail for it.
   */
  @NonNull
  public final View divider;

  /**
   * The four Guideline fields are ConstraintLayout helpers found under the root like the other
   * children, and bind requires them just as strictly.
   */
  @NonNull
  public final Guideline guidelineAqi;

  @NonNull
  public final Guideline guidelineCo2;

  @NonNull
  public final Guideline guidelineDeviceNameFloorHeader;

  @NonNull
  public final Guideline guidelinePm25;

  @NonNull
  public final DynamicSizeImageView imgDotAqi;

  @NonNull
  public final DynamicSizeTextView txtAqi;

  @NonNull
  public final DynamicSizeTextView txtCo2;

  @NonNull
  public final DynamicSizeTextView txtFloor;

  @NonNull
  public final DynamicSizeTextView txtHumUnit;

  @NonNull
  public final DynamicSizeTextView txtHumValue;

  @NonNull
  public final DynamicSizeTextView txtPm25;

  @NonNull
  public final DynamicSizeTextView txtTempUnit;

  @NonNull
  public final DynamicSizeTextView txtTempValue;

  private ItemFloorAllIndoorWidgetBinding(@NonNull DynamicSizeContainerViewGroup rootView,
      @NonNull DynamicSizeContainerViewGroup container,
      @NonNull DynamicSizeContainerViewGroup containerAqi,
      @NonNull DynamicSizeContainerViewGroup containerCo2,
      @NonNull DynamicSizeContainerViewGroup containerDevice,
      @NonNull DynamicSizeContainerViewGroup containerHum,
      @NonNull DynamicSizeContainerViewGroup containerPm25,
      @NonNull DynamicSizeContainerViewGroup containerTemp, @NonNull View divider,
      @NonNull Guideline guidelineAqi, @NonNull Guideline guidelineCo2,
      @NonNull Guideline guidelineDeviceNameFloorHeader, @NonNull Guideline guidelinePm25,
      @NonNull DynamicSizeImageView imgDotAqi, @NonNull DynamicSizeTextView txtAqi,
      @NonNull DynamicSizeTextView txtCo2, @NonNull DynamicSizeTextView txtFloor,
      @NonNull DynamicSizeTextView txtHumUnit, @NonNull DynamicSizeTextView txtHumValue,
      @NonNull DynamicSizeTextView txtPm25, @NonNull DynamicSizeTextView txtTempUnit,
      @NonNull DynamicSizeTextView txtTempValue) {
    this.rootView = rootView;
    this.container = container;
    this.containerAqi = containerAqi;
    this.containerCo2 = containerCo2;
    this.containerDevice = containerDevice;
    this.containerHum = containerHum;
    this.containerPm25 = containerPm25;
    this.containerTemp = containerTemp;
    this.divider = divider;
    this.guidelineAqi = guidelineAqi;
    this.guidelineCo2 = guidelineCo2;
    this.guidelineDeviceNameFloorHeader = guidelineDeviceNameFloorHeader;
    this.guidelinePm25 = guidelinePm25;
    this.imgDotAqi = imgDotAqi;
    this.txtAqi = txtAqi;
    this.txtCo2 = txtCo2;
    this.txtFloor = txtFloor;
    this.txtHumUnit = txtHumUnit;
    this.txtHumValue = txtHumValue;
    this.txtPm25 = txtPm25;
    this.txtTempUnit = txtTempUnit;
    this.txtTempValue = txtTempValue;
  }

  @Override
  @NonNull
  public DynamicSizeContainerViewGroup getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot build layout params from the root element's layout_
   * attributes, so whatever container later adds the root decides its params.
   */
  @NonNull
  public static ItemFloorAllIndoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorAllIndoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, but attachment is
    // always false here. When attaching is requested, addView below does it, so root stays the
    // layout's own root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_floor_all_indoor_widget, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent beneath rootView. Throws
   * ClassCastException when rootView or a found view is not of its declared type.
   */
  @NonNull
  public static ItemFloorAllIndoorWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a failed lookup breaks out of this labeled block, id
    // still names the view that was missing. Every failure then shares the single throw after the
    // block.
    missingId: {
      // The root doubles as the container field. This cast runs before any lookup, so a layout
      // with a different root type fails here with ClassCastException.
      DynamicSizeContainerViewGroup container = (DynamicSizeContainerViewGroup) rootView;

      id = R.id.container_aqi;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its generic
      // result is cast to the variable's type, so a view of the wrong class under this id throws
      // ClassCastException instead of yielding null.
      DynamicSizeContainerViewGroup containerAqi = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so when several ids are absent only the first in this
      // order is reported.
      if (containerAqi == null) {
        break missingId;
      }

      id = R.id.container_co2;
      DynamicSizeContainerViewGroup containerCo2 = ViewBindings.findChildViewById(rootView, id);
      if (containerCo2 == null) {
        break missingId;
      }

      id = R.id.container_device;
      DynamicSizeContainerViewGroup containerDevice = ViewBindings.findChildViewById(rootView, id);
      if (containerDevice == null) {
        break missingId;
      }

      id = R.id.container_hum;
      DynamicSizeContainerViewGroup containerHum = ViewBindings.findChildViewById(rootView, id);
      if (containerHum == null) {
        break missingId;
      }

      id = R.id.container_pm25;
      DynamicSizeContainerViewGroup containerPm25 = ViewBindings.findChildViewById(rootView, id);
      if (containerPm25 == null) {
        break missingId;
      }

      id = R.id.container_temp;
      DynamicSizeContainerViewGroup containerTemp = ViewBindings.findChildViewById(rootView, id);
      if (containerTemp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_aqi;
      Guideline guidelineAqi = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqi == null) {
        break missingId;
      }

      id = R.id.guideline_co2;
      Guideline guidelineCo2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCo2 == null) {
        break missingId;
      }

      id = R.id.guideline_device_name_floor_header;
      Guideline guidelineDeviceNameFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDeviceNameFloorHeader == null) {
        break missingId;
      }

      id = R.id.guideline_pm25;
      Guideline guidelinePm25 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePm25 == null) {
        break missingId;
      }

      id = R.id.img_dot_aqi;
      DynamicSizeImageView imgDotAqi = ViewBindings.findChildViewById(rootView, id);
      if (imgDotAqi == null) {
        break missingId;
      }

      id = R.id.txt_aqi;
      DynamicSizeTextView txtAqi = ViewBindings.findChildViewById(rootView, id);
      if (txtAqi == null) {
        break missingId;
      }

      id = R.id.txt_co2;
      DynamicSizeTextView txtCo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2 == null) {
        break missingId;
      }

      id = R.id.txt_floor;
      DynamicSizeTextView txtFloor = ViewBindings.findChildViewById(rootView, id);
      if (txtFloor == null) {
        break missingId;
      }

      id = R.id.txt_hum_unit;
      DynamicSizeTextView txtHumUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtHumUnit == null) {
        break missingId;
      }

      id = R.id.txt_hum_value;
      DynamicSizeTextView txtHumValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHumValue == null) {
        break missingId;
      }

      id = R.id.txt_pm25;
      DynamicSizeTextView txtPm25 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25 == null) {
        break missingId;
      }

      id = R.id.txt_temp_unit;
      DynamicSizeTextView txtTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTempUnit == null) {
        break missingId;
      }

      id = R.id.txt_temp_value;
      DynamicSizeTextView txtTempValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTempValue == null) {
        break missingId;
      }

      // Reached only after all twenty child lookups succeeded. rootView is cast again here but is
      // the same object already held as container.
      return new ItemFloorAllIndoorWidgetBinding((DynamicSizeContainerViewGroup) rootView, container,
          containerAqi, containerCo2, containerDevice, containerHum, containerPm25, containerTemp,
          divider, guidelineAqi, guidelineCo2, guidelineDeviceNameFloorHeader, guidelinePm25,
          imgDotAqi, txtAqi, txtCo2, txtFloor, txtHumUnit, txtHumValue, txtPm25, txtTempUnit,
          txtTempValue);
    }
    // Example: if container_aqi through guideline_co2 resolve but
    // guideline_device_name_floor_header does not, id still holds that id, and getResourceName
    // turns it into its full package:id/guideline_device_name_floor_header name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for a layout lacking a required view, not only for a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
