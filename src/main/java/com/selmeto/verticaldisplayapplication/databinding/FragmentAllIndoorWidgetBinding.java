/*
 * Gives typed access to the views of the fragment_all_indoor_widget layout that carry ids, so
 * callers use fields instead of looking views up themselves. Either inflate overload builds the
 * view tree from the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each id under that root in a fixed order, stops at the first one it cannot find, and
 * throws a NullPointerException that names that id. If every view is found, bind passes them all
 * to the private constructor. The object that results only holds final references, so each binding
 * stays tied to the one tree it was built from. getRoot returns the top ConstraintLayout, which
 * the caller places on screen.
 */
package com.selmeto.verticaldisplayapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.verticaldisplayapplication.R;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeContainerViewGroup;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeImageView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Once bind returns, every public field refers to a view inside the tree under getRoot().
 */
public final class FragmentAllIndoorWidgetBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAqiSmileyCondition;

  @NonNull
  public final ConstraintLayout clAqiValue;

  @NonNull
  public final ConstraintLayout clAvgIndoorAirQuality;

  @NonNull
  public final ConstraintLayout clAvgIndoorAirQualityHeader;

  /**
   * The DynamicSize* fields keep the custom view types declared in the layout, so callers can use
   * those views' own methods without a cast. This class calls none of those methods.
   */
  @NonNull
  public final DynamicSizeContainerViewGroup containerAqi;

  @NonNull
  public final DynamicSizeContainerViewGroup containerBgAqiConditon;

  @NonNull
  public final DynamicSizeContainerViewGroup containerCo2;

  @NonNull
  public final DynamicSizeContainerViewGroup containerDevice;

  @NonNull
  public final DynamicSizeContainerViewGroup containerFloors;

  @NonNull
  public final DynamicSizeContainerViewGroup containerFloorsHeader;

  /**
   * Unlike the other container_* fields, this one is typed ConstraintLayout. The view with that id
   * in the layout must therefore be a ConstraintLayout, or the lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout containerGradientBackground;

  @NonNull
  public final DynamicSizeContainerViewGroup containerHum;

  @NonNull
  public final DynamicSizeContainerViewGroup containerPm25;

  @NonNull
  public final DynamicSizeContainerViewGroup containerTemp;

  /**
   * Guidelines are views, so they are found and stored like any other view. This class neither
   * reads nor changes their positions, so any move at runtime is made by whoever holds the
   * binding.
   */
  @NonNull
  public final Guideline guidelineAqi;

  @NonNull
  public final Guideline guidelineAqiFloorHeader;

  @NonNull
  public final Guideline guidelineAvgAqiValue;

  @NonNull
  public final Guideline guidelineBgRoom;

  @NonNull
  public final Guideline guidelineCo2FloorHeader;

  @NonNull
  public final Guideline guidelineDeviceNameFloorHeader;

  @NonNull
  public final Guideline guidelineHorizontalFloors;

  @NonNull
  public final Guideline guidelineHorizontalTop;

  @NonNull
  public final Guideline guidelineHumFloorHeader;

  @NonNull
  public final Guideline guidelinePm25FloorHeader;

  @NonNull
  public final Guideline guidelineTempFloorHeader;

  @NonNull
  public final DynamicSizeImageView imgAqi;

  @NonNull
  public final DynamicSizeImageView imgLogo;

  @NonNull
  public final DynamicSizeImageView imgRangeBar;

  @NonNull
  public final LinearLayoutCompat llAqiValue;

  /**
   * The animation view is stored exactly as found. Nothing here loads, starts or stops an
   * animation on it.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView lottieAqiSmiley;

  /**
   * The list is stored with no adapter or layout manager attached. Whoever uses the binding must
   * set both before any rows can appear.
   */
  @NonNull
  public final RecyclerView recyclerFloors;

  @NonNull
  public final DynamicSizeTextView txtAqiCondition;

  @NonNull
  public final DynamicSizeTextView txtAqiFloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtAqiUnit;

  @NonNull
  public final DynamicSizeTextView txtAqiValue;

  @NonNull
  public final DynamicSizeTextView txtAvgIndoorAirQuality;

  @NonNull
  public final DynamicSizeTextView txtCo2FloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtCo2UnitFloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtCurrentDate;

  @NonNull
  public final DynamicSizeTextView txtCurrentTime;

  @NonNull
  public final DynamicSizeTextView txtDeviceFloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtHumFloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtHumUnitFloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtPm25FloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtPm25UnitFloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtTempFloorsHeader;

  @NonNull
  public final DynamicSizeTextView txtTempUnitFloorsHeader;

  /**
   * bind is the only caller, and it gets here only after every lookup has returned non-null, so no
   * argument is ever null. The parameters follow the order of the field declarations.
   */
  private FragmentAllIndoorWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAqiSmileyCondition, @NonNull ConstraintLayout clAqiValue,
      @NonNull ConstraintLayout clAvgIndoorAirQuality,
      @NonNull ConstraintLayout clAvgIndoorAirQualityHeader,
      @NonNull DynamicSizeContainerViewGroup containerAqi,
      @NonNull DynamicSizeContainerViewGroup containerBgAqiConditon,
      @NonNull DynamicSizeContainerViewGroup containerCo2,
      @NonNull DynamicSizeContainerViewGroup containerDevice,
      @NonNull DynamicSizeContainerViewGroup containerFloors,
      @NonNull DynamicSizeContainerViewGroup containerFloorsHeader,
      @NonNull ConstraintLayout containerGradientBackground,
      @NonNull DynamicSizeContainerViewGroup containerHum,
      @NonNull DynamicSizeContainerViewGroup containerPm25,
      @NonNull DynamicSizeContainerViewGroup containerTemp, @NonNull Guideline guidelineAqi,
      @NonNull Guideline guidelineAqiFloorHeader, @NonNull Guideline guidelineAvgAqiValue,
      @NonNull Guideline guidelineBgRoom, @NonNull Guideline guidelineCo2FloorHeader,
      @NonNull Guideline guidelineDeviceNameFloorHeader,
      @NonNull Guideline guidelineHorizontalFloors, @NonNull Guideline guidelineHorizontalTop,
      @NonNull Guideline guidelineHumFloorHeader, @NonNull Guideline guidelinePm25FloorHeader,
      @NonNull Guideline guidelineTempFloorHeader, @NonNull DynamicSizeImageView imgAqi,
      @NonNull DynamicSizeImageView imgLogo, @NonNull DynamicSizeImageView imgRangeBar,
      @NonNull LinearLayoutCompat llAqiValue,
      @NonNull DynamicSizeLottieAnimationView lottieAqiSmiley,
      @NonNull RecyclerView recyclerFloors, @NonNull DynamicSizeTextView txtAqiCondition,
      @NonNull DynamicSizeTextView txtAqiFloorsHeader, @NonNull DynamicSizeTextView txtAqiUnit,
      @NonNull DynamicSizeTextView txtAqiValue, @NonNull DynamicSizeTextView txtAvgIndoorAirQuality,
      @NonNull DynamicSizeTextView txtCo2FloorsHeader,
      @NonNull DynamicSizeTextView txtCo2UnitFloorsHeader,
      @NonNull DynamicSizeTextView txtCurrentDate, @NonNull DynamicSizeTextView txtCurrentTime,
      @NonNull DynamicSizeTextView txtDeviceFloorsHeader,
      @NonNull DynamicSizeTextView txtHumFloorsHeader,
      @NonNull DynamicSizeTextView txtHumUnitFloorsHeader,
      @NonNull DynamicSizeTextView txtLastUpdated,
      @NonNull DynamicSizeTextView txtPm25FloorsHeader,
      @NonNull DynamicSizeTextView txtPm25UnitFloorsHeader,
      @NonNull DynamicSizeTextView txtTempFloorsHeader,
      @NonNull DynamicSizeTextView txtTempUnitFloorsHeader) {
    // Each assignment copies a reference to the view already in the tree. No view is created,
    // copied or changed here.
    this.rootView = rootView;
    this.clAqiSmileyCondition = clAqiSmileyCondition;
    this.clAqiValue = clAqiValue;
    this.clAvgIndoorAirQuality = clAvgIndoorAirQuality;
    this.clAvgIndoorAirQualityHeader = clAvgIndoorAirQualityHeader;
    this.containerAqi = containerAqi;
    this.containerBgAqiConditon = containerBgAqiConditon;
    this.containerCo2 = containerCo2;
    this.containerDevice = containerDevice;
    this.containerFloors = containerFloors;
    this.containerFloorsHeader = containerFloorsHeader;
    this.containerGradientBackground = containerGradientBackground;
    this.containerHum = containerHum;
    this.containerPm25 = containerPm25;
    this.containerTemp = containerTemp;
    this.guidelineAqi = guidelineAqi;
    this.guidelineAqiFloorHeader = guidelineAqiFloorHeader;
    this.guidelineAvgAqiValue = guidelineAvgAqiValue;
    this.guidelineBgRoom = guidelineBgRoom;
    this.guidelineCo2FloorHeader = guidelineCo2FloorHeader;
    this.guidelineDeviceNameFloorHeader = guidelineDeviceNameFloorHeader;
    this.guidelineHorizontalFloors = guidelineHorizontalFloors;
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.guidelineHumFloorHeader = guidelineHumFloorHeader;
    this.guidelinePm25FloorHeader = guidelinePm25FloorHeader;
    this.guidelineTempFloorHeader = guidelineTempFloorHeader;
    this.imgAqi = imgAqi;
    this.imgLogo = imgLogo;
    this.imgRangeBar = imgRangeBar;
    this.llAqiValue = llAqiValue;
    this.lottieAqiSmiley = lottieAqiSmiley;
    this.recyclerFloors = recyclerFloors;
    this.txtAqiCondition = txtAqiCondition;
    this.txtAqiFloorsHeader = txtAqiFloorsHeader;
    this.txtAqiUnit = txtAqiUnit;
    this.txtAqiValue = txtAqiValue;
    this.txtAvgIndoorAirQuality = txtAvgIndoorAirQuality;
    this.txtCo2FloorsHeader = txtCo2FloorsHeader;
    this.txtCo2UnitFloorsHeader = txtCo2UnitFloorsHeader;
    this.txtCurrentDate = txtCurrentDate;
    this.txtCurrentTime = txtCurrentTime;
    this.txtDeviceFloorsHeader = txtDeviceFloorsHeader;
    this.txtHumFloorsHeader = txtHumFloorsHeader;
    this.txtHumUnitFloorsHeader = txtHumUnitFloorsHeader;
    this.txtLastUpdated = txtLastUpdated;
    this.txtPm25FloorsHeader = txtPm25FloorsHeader;
    this.txtPm25UnitFloorsHeader = txtPm25UnitFloorsHeader;
    this.txtTempFloorsHeader = txtTempFloorsHeader;
    this.txtTempUnitFloorsHeader = txtTempUnitFloorsHeader;
  }

  /**
   * Returns the same instance on every call: the view that was passed to bind. Adding it to or
   * removing it from a parent is left to the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach set to false. The root is therefore built without a
   * parent to resolve its layout_* attributes against, and it is not added anywhere. The caller
   * must add it to a container itself.
   */
  @NonNull
  public static FragmentAllIndoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is always passed to the inflater with attach set to false. Any
   * attaching happens only through the explicit addView below, so the root is never added twice.
   */
  @NonNull
  public static FragmentAllIndoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout attributes into LayoutParams suited
    // to that parent's type. The false flag keeps the inflater from adding the root itself.
    View root = inflater.inflate(R.layout.fragment_all_indoor_widget, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException before bind runs. The add happens before bind, so the root is already
    // inside parent while the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly built tree goes through the same checks as a tree handed straight to bind.
    return bind(root);
  }

  /**
   * rootView must be the top of a tree that contains every id looked up below, and it must be a
   * ConstraintLayout. bind works on a view inflated here or anywhere else. Each call creates a new
   * binding object, even for a tree that was bound before.
   */
  @NonNull
  public static FragmentAllIndoorWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The normal path returns from inside this block, so the lines after it run only when a break
    // leaves it. At that point id holds the value set just before the lookup that failed.
    missingId: {
      // id is set before each lookup, not after, so that after a break it names the view that was
      // missing. For example, if every view up to txt_current_time is found but txt_current_date
      // is not, id is R.id.txt_current_date when the block is left.
      id = R.id.cl_aqi_smiley_condition;
      // findChildViewById searches the views under rootView for the id. Its generic return type
      // takes the type of the variable it is assigned to. If the layout has a different class
      // under that id, the result is a ClassCastException here, not a null result and the
      // missing-view message.
      ConstraintLayout clAqiSmileyCondition = ViewBindings.findChildViewById(rootView, id);
      if (clAqiSmileyCondition == null) {
        break missingId;
      }

      id = R.id.cl_aqi_value;
      ConstraintLayout clAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (clAqiValue == null) {
        break missingId;
      }

      id = R.id.cl_avg_indoor_air_quality;
      ConstraintLayout clAvgIndoorAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (clAvgIndoorAirQuality == null) {
        break missingId;
      }

      id = R.id.cl_avg_indoor_air_quality_header;
      ConstraintLayout clAvgIndoorAirQualityHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAvgIndoorAirQualityHeader == null) {
        break missingId;
      }

      // The checks run in field order. With two views missing, only the first, such as
      // container_aqi before container_co2, appears in the error, and it takes another run after
      // fixing the first to reveal the second.
      id = R.id.container_aqi;
      DynamicSizeContainerViewGroup containerAqi = ViewBindings.findChildViewById(rootView, id);
      if (containerAqi == null) {
        break missingId;
      }

      id = R.id.container_bg_aqi_conditon;
      DynamicSizeContainerViewGroup containerBgAqiConditon = ViewBindings.findChildViewById(rootView, id);
      if (containerBgAqiConditon == null) {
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

      id = R.id.container_floors;
      DynamicSizeContainerViewGroup containerFloors = ViewBindings.findChildViewById(rootView, id);
      if (containerFloors == null) {
        break missingId;
      }

      id = R.id.container_floors_header;
      DynamicSizeContainerViewGroup containerFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerFloorsHeader == null) {
        break missingId;
      }

      // The declared type here is ConstraintLayout even though the neighbouring container_*
      // lookups use DynamicSizeContainerViewGroup. The element in the layout has to match this
      // type.
      id = R.id.container_gradient_background;
      ConstraintLayout containerGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (containerGradientBackground == null) {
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

      // The guideline lookups follow the same pattern as the other views. A guideline missing from
      // the layout stops the binding just as a missing text view would.
      id = R.id.guideline_aqi;
      Guideline guidelineAqi = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqi == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_floor_header;
      Guideline guidelineAqiFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqiFloorHeader == null) {
        break missingId;
      }

      id = R.id.guideline_avg_aqi_value;
      Guideline guidelineAvgAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAvgAqiValue == null) {
        break missingId;
      }

      id = R.id.guideline_bg_room;
      Guideline guidelineBgRoom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBgRoom == null) {
        break missingId;
      }

      id = R.id.guideline_co2_floor_header;
      Guideline guidelineCo2FloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCo2FloorHeader == null) {
        break missingId;
      }

      id = R.id.guideline_device_name_floor_header;
      Guideline guidelineDeviceNameFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDeviceNameFloorHeader == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_floors;
      Guideline guidelineHorizontalFloors = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalFloors == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_top;
      Guideline guidelineHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalTop == null) {
        break missingId;
      }

      id = R.id.guideline_hum_floor_header;
      Guideline guidelineHumFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHumFloorHeader == null) {
        break missingId;
      }

      id = R.id.guideline_pm25_floor_header;
      Guideline guidelinePm25FloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePm25FloorHeader == null) {
        break missingId;
      }

      id = R.id.guideline_temp_floor_header;
      Guideline guidelineTempFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTempFloorHeader == null) {
        break missingId;
      }

      id = R.id.img_aqi;
      DynamicSizeImageView imgAqi = ViewBindings.findChildViewById(rootView, id);
      if (imgAqi == null) {
        break missingId;
      }

      id = R.id.img_logo;
      DynamicSizeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_range_bar;
      DynamicSizeImageView imgRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (imgRangeBar == null) {
        break missingId;
      }

      // The variable is typed LinearLayoutCompat, so a plain LinearLayout under this id would fail
      // the cast when assigned.
      id = R.id.ll_aqi_value;
      LinearLayoutCompat llAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (llAqiValue == null) {
        break missingId;
      }

      id = R.id.lottie_aqi_smiley;
      DynamicSizeLottieAnimationView lottieAqiSmiley = ViewBindings.findChildViewById(rootView, id);
      if (lottieAqiSmiley == null) {
        break missingId;
      }

      // A missing list view stops the binding like any other. No attempt is made to build the
      // binding without it.
      id = R.id.recycler_floors;
      RecyclerView recyclerFloors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFloors == null) {
        break missingId;
      }

      id = R.id.txt_aqi_condition;
      DynamicSizeTextView txtAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_aqi_floors_header;
      DynamicSizeTextView txtAqiFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiFloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_aqi_unit;
      DynamicSizeTextView txtAqiUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiUnit == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      DynamicSizeTextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_avg_indoor_air_quality;
      DynamicSizeTextView txtAvgIndoorAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgIndoorAirQuality == null) {
        break missingId;
      }

      id = R.id.txt_co2_floors_header;
      DynamicSizeTextView txtCo2FloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2FloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_co2_unit_floors_header;
      DynamicSizeTextView txtCo2UnitFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCo2UnitFloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_current_date;
      DynamicSizeTextView txtCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentDate == null) {
        break missingId;
      }

      id = R.id.txt_current_time;
      DynamicSizeTextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txt_device_floors_header;
      DynamicSizeTextView txtDeviceFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceFloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_hum_floors_header;
      DynamicSizeTextView txtHumFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHumFloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_hum_unit_floors_header;
      DynamicSizeTextView txtHumUnitFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHumUnitFloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      DynamicSizeTextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_pm25_floors_header;
      DynamicSizeTextView txtPm25FloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25FloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_pm25_unit_floors_header;
      DynamicSizeTextView txtPm25UnitFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25UnitFloorsHeader == null) {
        break missingId;
      }

      id = R.id.txt_temp_floors_header;
      DynamicSizeTextView txtTempFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTempFloorsHeader == null) {
        break missingId;
      }

      // This is the last of the 48 lookups. Passing it means every child view the constructor
      // needs has been found with the expected type.
      id = R.id.txt_temp_unit_floors_header;
      DynamicSizeTextView txtTempUnitFloorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTempUnitFloorsHeader == null) {
        break missingId;
      }

      // The cast of the root is the last check, made only after all lookups succeed. A root that
      // is not a ConstraintLayout throws a ClassCastException here rather than the missing-view
      // error. Many neighbouring arguments share a type, so swapping two of them still compiles
      // but binds a field to the wrong view. Keep this list in the constructor's order.
      return new FragmentAllIndoorWidgetBinding((ConstraintLayout) rootView,
          clAqiSmileyCondition, clAqiValue, clAvgIndoorAirQuality, clAvgIndoorAirQualityHeader,
          containerAqi, containerBgAqiConditon, containerCo2, containerDevice, containerFloors,
          containerFloorsHeader, containerGradientBackground, containerHum, containerPm25,
          containerTemp, guidelineAqi, guidelineAqiFloorHeader, guidelineAvgAqiValue,
          guidelineBgRoom, guidelineCo2FloorHeader, guidelineDeviceNameFloorHeader,
          guidelineHorizontalFloors, guidelineHorizontalTop, guidelineHumFloorHeader,
          guidelinePm25FloorHeader, guidelineTempFloorHeader, imgAqi, imgLogo, imgRangeBar,
          llAqiValue, lottieAqiSmiley, recyclerFloors, txtAqiCondition, txtAqiFloorsHeader,
          txtAqiUnit, txtAqiValue, txtAvgIndoorAirQuality, txtCo2FloorsHeader,
          txtCo2UnitFloorsHeader, txtCurrentDate, txtCurrentTime, txtDeviceFloorsHeader,
          txtHumFloorsHeader, txtHumUnitFloorsHeader, txtLastUpdated, txtPm25FloorsHeader,
          txtPm25UnitFloorsHeader, txtTempFloorsHeader, txtTempUnitFloorsHeader);
    }
    // Converts the integer id into its full resource name, in package:type/entry form, ending for
    // example in id/img_logo. This makes the error message readable, which a bare number would not
    // be.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither bind nor inflate returns a partial binding. The caller gets this exception instead,
    // and its message ends with the resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
