/*
 * Wraps the fragment_outdoor_aqi_and_weather layout and exposes its views with ids as typed, final
 * fields, so callers read them directly instead of searching the view tree. Construction runs one
 * way: either inflate overload turns the layout resource into a view tree and hands its root to
 * bind. bind looks up each id under that root in a fixed order and passes the results to the
 * private constructor. If any lookup comes back empty, bind throws a NullPointerException naming
 * the first missing id, so a caller never receives a binding with a null field; getRoot returns
 * the root the binding was built from.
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
 * Implements ViewBinding, whose one requirement, getRoot, is met by returning the stored root.
 * Instances come only from bind, since the constructor is private and the class is final.
 */
public final class FragmentOutdoorAqiAndWeatherBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and typed as ConstraintLayout because bind casts
   * the view it is given; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is never null
   * afterwards, because bind refuses to build the binding when a lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAqiSmileyCondition;

  @NonNull
  public final ConstraintLayout clAqiValue;

  @NonNull
  public final ConstraintLayout clTempHum;

  @NonNull
  public final ConstraintLayout clWeatherSection;

  /**
   * The layout's element with id container_forecast must be this class or a subclass, or bind
   * fails on the cast.
   */
  @NonNull
  public final DynamicSizeContainerViewGroup containerForecast;

  @NonNull
  public final ConstraintLayout containerGradientBackground;

  /**
   * Declared as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View dividerMinMaxTempBottom;

  /**
   * Guideline is a ConstraintLayout helper that positions its siblings and draws nothing itself;
   * holding the reference lets code reposition it at run time, for example with
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineAqi;

  @NonNull
  public final Guideline guidelineClothingN95Mask;

  @NonNull
  public final Guideline guidelineHumWind;

  @NonNull
  public final Guideline guidelineUmbrellaClothing;

  @NonNull
  public final Guideline guidelineVerticalMiddle;

  @NonNull
  public final Guideline guidelineWeatherForecast;

  @NonNull
  public final DynamicSizeImageView imgClothing;

  @NonNull
  public final DynamicSizeImageView imgCountryBackground;

  @NonNull
  public final DynamicSizeImageView imgLogo;

  @NonNull
  public final DynamicSizeImageView imgN95Mask;

  @NonNull
  public final DynamicSizeImageView imgUmbrella;

  @NonNull
  public final DynamicSizeImageView imgWeatherIcon;

  @NonNull
  public final LinearLayoutCompat llAirQualityIndex;

  @NonNull
  public final LinearLayoutCompat llAqiValue;

  @NonNull
  public final LinearLayoutCompat llDateTime;

  @NonNull
  public final LinearLayoutCompat llLocationName;

  @NonNull
  public final LinearLayoutCompat llMaxTemp;

  @NonNull
  public final LinearLayoutCompat llMinTemp;

  /**
   * Holds only the view; this binding neither loads an animation into it nor starts one.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView lottieAqiSmiley;

  /**
   * This binding attaches no adapter or layout manager to either list; it only holds the
   * references.
   */
  @NonNull
  public final RecyclerView recyclerAqiRange;

  @NonNull
  public final RecyclerView recyclerForecast;

  @NonNull
  public final DynamicSizeTextView txtAqiCondition;

  @NonNull
  public final DynamicSizeTextView txtAqiUnit;

  @NonNull
  public final DynamicSizeTextView txtAqiValue;

  @NonNull
  public final DynamicSizeTextView txtClothing;

  @NonNull
  public final DynamicSizeTextView txtCountryName;

  @NonNull
  public final DynamicSizeTextView txtCurrentDate;

  @NonNull
  public final DynamicSizeTextView txtCurrentTime;

  @NonNull
  public final DynamicSizeTextView txtCurrentWeather;

  @NonNull
  public final DynamicSizeTextView txtFeelsLike;

  @NonNull
  public final DynamicSizeTextView txtFeelsLikeTempValue;

  @NonNull
  public final DynamicSizeTextView txtHumValue;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtLocationName;

  @NonNull
  public final DynamicSizeTextView txtMaxTempValue;

  @NonNull
  public final DynamicSizeTextView txtMinTempValue;

  @NonNull
  public final DynamicSizeTextView txtN95Mask;

  @NonNull
  public final DynamicSizeTextView txtPm25Summary;

  @NonNull
  public final DynamicSizeTextView txtTempUnit;

  @NonNull
  public final DynamicSizeTextView txtTempValue;

  @NonNull
  public final DynamicSizeTextView txtUmbrellaValue;

  @NonNull
  public final DynamicSizeTextView txtWeatherCondition;

  @NonNull
  public final DynamicSizeTextView txtWindSpeedValue;

  /**
   * Like dividerMinMaxTempBottom, declared as plain View, so any view class with this id satisfies
   * bind.
   */
  @NonNull
  public final View underlineDate;

  private FragmentOutdoorAqiAndWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAqiSmileyCondition, @NonNull ConstraintLayout clAqiValue,
      @NonNull ConstraintLayout clTempHum, @NonNull ConstraintLayout clWeatherSection,
      @NonNull DynamicSizeContainerViewGroup containerForecast,
      @NonNull ConstraintLayout containerGradientBackground,
      @NonNull View dividerMinMaxTempBottom, @NonNull Guideline guidelineAqi,
      @NonNull Guideline guidelineClothingN95Mask, @NonNull Guideline guidelineHumWind,
      @NonNull Guideline guidelineUmbrellaClothing, @NonNull Guideline guidelineVerticalMiddle,
      @NonNull Guideline guidelineWeatherForecast, @NonNull DynamicSizeImageView imgClothing,
      @NonNull DynamicSizeImageView imgCountryBackground, @NonNull DynamicSizeImageView imgLogo,
      @NonNull DynamicSizeImageView imgN95Mask, @NonNull DynamicSizeImageView imgUmbrella,
      @NonNull DynamicSizeImageView imgWeatherIcon, @NonNull LinearLayoutCompat llAirQualityIndex,
      @NonNull LinearLayoutCompat llAqiValue, @NonNull LinearLayoutCompat llDateTime,
      @NonNull LinearLayoutCompat llLocationName, @NonNull LinearLayoutCompat llMaxTemp,
      @NonNull LinearLayoutCompat llMinTemp, @NonNull DynamicSizeLottieAnimationView lottieAqiSmiley,
      @NonNull RecyclerView recyclerAqiRange, @NonNull RecyclerView recyclerForecast,
      @NonNull DynamicSizeTextView txtAqiCondition, @NonNull DynamicSizeTextView txtAqiUnit,
      @NonNull DynamicSizeTextView txtAqiValue, @NonNull DynamicSizeTextView txtClothing,
      @NonNull DynamicSizeTextView txtCountryName, @NonNull DynamicSizeTextView txtCurrentDate,
      @NonNull DynamicSizeTextView txtCurrentTime, @NonNull DynamicSizeTextView txtCurrentWeather,
      @NonNull DynamicSizeTextView txtFeelsLike, @NonNull DynamicSizeTextView txtFeelsLikeTempValue,
      @NonNull DynamicSizeTextView txtHumValue, @NonNull DynamicSizeTextView txtLastUpdated,
      @NonNull DynamicSizeTextView txtLocationName, @NonNull DynamicSizeTextView txtMaxTempValue,
      @NonNull DynamicSizeTextView txtMinTempValue, @NonNull DynamicSizeTextView txtN95Mask,
      @NonNull DynamicSizeTextView txtPm25Summary, @NonNull DynamicSizeTextView txtTempUnit,
      @NonNull DynamicSizeTextView txtTempValue, @NonNull DynamicSizeTextView txtUmbrellaValue,
      @NonNull DynamicSizeTextView txtWeatherCondition, @NonNull DynamicSizeTextView txtWindSpeedValue,
      @NonNull View underlineDate) {
    this.rootView = rootView;
    // Assignments mirror the parameter list. Many neighbouring parameters share a type, such as
    // the run of ConstraintLayout and the run of DynamicSizeTextView, so swapping two of them here
    // or in bind still compiles but wires the wrong view to a field.
    this.clAqiSmileyCondition = clAqiSmileyCondition;
    this.clAqiValue = clAqiValue;
    this.clTempHum = clTempHum;
    this.clWeatherSection = clWeatherSection;
    this.containerForecast = containerForecast;
    this.containerGradientBackground = containerGradientBackground;
    this.dividerMinMaxTempBottom = dividerMinMaxTempBottom;
    this.guidelineAqi = guidelineAqi;
    this.guidelineClothingN95Mask = guidelineClothingN95Mask;
    this.guidelineHumWind = guidelineHumWind;
    this.guidelineUmbrellaClothing = guidelineUmbrellaClothing;
    this.guidelineVerticalMiddle = guidelineVerticalMiddle;
    this.guidelineWeatherForecast = guidelineWeatherForecast;
    this.imgClothing = imgClothing;
    this.imgCountryBackground = imgCountryBackground;
    this.imgLogo = imgLogo;
    this.imgN95Mask = imgN95Mask;
    this.imgUmbrella = imgUmbrella;
    this.imgWeatherIcon = imgWeatherIcon;
    this.llAirQualityIndex = llAirQualityIndex;
    this.llAqiValue = llAqiValue;
    this.llDateTime = llDateTime;
    this.llLocationName = llLocationName;
    this.llMaxTemp = llMaxTemp;
    this.llMinTemp = llMinTemp;
    this.lottieAqiSmiley = lottieAqiSmiley;
    this.recyclerAqiRange = recyclerAqiRange;
    this.recyclerForecast = recyclerForecast;
    this.txtAqiCondition = txtAqiCondition;
    this.txtAqiUnit = txtAqiUnit;
    this.txtAqiValue = txtAqiValue;
    this.txtClothing = txtClothing;
    this.txtCountryName = txtCountryName;
    this.txtCurrentDate = txtCurrentDate;
    this.txtCurrentTime = txtCurrentTime;
    this.txtCurrentWeather = txtCurrentWeather;
    this.txtFeelsLike = txtFeelsLike;
    this.txtFeelsLikeTempValue = txtFeelsLikeTempValue;
    this.txtHumValue = txtHumValue;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLocationName = txtLocationName;
    this.txtMaxTempValue = txtMaxTempValue;
    this.txtMinTempValue = txtMinTempValue;
    this.txtN95Mask = txtN95Mask;
    this.txtPm25Summary = txtPm25Summary;
    this.txtTempUnit = txtTempUnit;
    this.txtTempValue = txtTempValue;
    this.txtUmbrellaValue = txtUmbrellaValue;
    this.txtWeatherCondition = txtWeatherCondition;
    this.txtWindSpeedValue = txtWindSpeedValue;
    // Last assignment; after this the binding is complete and no field changes again, since all
    // are final.
    this.underlineDate = underlineDate;
  }

  /**
   * Returns the same root on every call: the view passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, LayoutInflater cannot build layout
   * params for the root, so the root's own layout_ attributes from the XML are dropped until
   * something adds it to a parent.
   */
  @NonNull
  public static FragmentOutdoorAqiAndWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly. Passing a parent with attachToParent false still lets the
   * inflater use it to build the root's layout params.
   */
  @NonNull
  public static FragmentOutdoorAqiAndWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches; inflating detached keeps root pointing at the layout's own top view,
    // which bind needs.
    View root = inflater.inflate(R.layout.fragment_outdoor_aqi_and_weather, parent, false);
    // Attaching by hand after inflation gives the same tree as letting the inflater attach, while
    // root still refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only under root, so whether it was attached to parent does not change what
    // bind finds.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the ConstraintLayout at the top of this layout. The cast comes
   * after all lookups, so a root of another type fails with ClassCastException only once every id
   * has been found. Any id missing, or a view of the wrong class, makes the method throw instead
   * of returning.
   */
  @NonNull
  public static FragmentOutdoorAqiAndWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw below; the block is the single failure exit.
    missingId: {
      // The order of lookups decides which id is reported: if both cl_temp_hum and txt_hum_value
      // are missing, the message names cl_temp_hum, because it is checked first and the method
      // stops there.
      id = R.id.cl_aqi_smiley_condition;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view with this id but another class throws ClassCastException here rather
      // than yielding null. The search covers the views under rootView, not rootView itself.
      ConstraintLayout clAqiSmileyCondition = ViewBindings.findChildViewById(rootView, id);
      if (clAqiSmileyCondition == null) {
        break missingId;
      }

      id = R.id.cl_aqi_value;
      ConstraintLayout clAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (clAqiValue == null) {
        break missingId;
      }

      id = R.id.cl_temp_hum;
      ConstraintLayout clTempHum = ViewBindings.findChildViewById(rootView, id);
      if (clTempHum == null) {
        break missingId;
      }

      id = R.id.cl_weather_section;
      ConstraintLayout clWeatherSection = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherSection == null) {
        break missingId;
      }

      id = R.id.container_forecast;
      // The found view must be a DynamicSizeContainerViewGroup or a subclass, or the assignment
      // throws ClassCastException before the null check runs.
      DynamicSizeContainerViewGroup containerForecast = ViewBindings.findChildViewById(rootView, id);
      if (containerForecast == null) {
        break missingId;
      }

      id = R.id.container_gradient_background;
      ConstraintLayout containerGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (containerGradientBackground == null) {
        break missingId;
      }

      id = R.id.divider_min_max_temp_bottom;
      // Declared as View, so this lookup fails only when the id is absent, never on the view's
      // class.
      View dividerMinMaxTempBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerMinMaxTempBottom == null) {
        break missingId;
      }

      id = R.id.guideline_aqi;
      // Guidelines are found like any other child view, even though they draw nothing.
      Guideline guidelineAqi = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqi == null) {
        break missingId;
      }

      id = R.id.guideline_clothing_n95_mask;
      Guideline guidelineClothingN95Mask = ViewBindings.findChildViewById(rootView, id);
      if (guidelineClothingN95Mask == null) {
        break missingId;
      }

      id = R.id.guideline_hum_wind;
      Guideline guidelineHumWind = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHumWind == null) {
        break missingId;
      }

      id = R.id.guideline_umbrella_clothing;
      Guideline guidelineUmbrellaClothing = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUmbrellaClothing == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_middle;
      Guideline guidelineVerticalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_weather_forecast;
      Guideline guidelineWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWeatherForecast == null) {
        break missingId;
      }

      id = R.id.img_clothing;
      DynamicSizeImageView imgClothing = ViewBindings.findChildViewById(rootView, id);
      if (imgClothing == null) {
        break missingId;
      }

      id = R.id.img_country_background;
      DynamicSizeImageView imgCountryBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryBackground == null) {
        break missingId;
      }

      id = R.id.img_logo;
      DynamicSizeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_n95_mask;
      DynamicSizeImageView imgN95Mask = ViewBindings.findChildViewById(rootView, id);
      if (imgN95Mask == null) {
        break missingId;
      }

      id = R.id.img_umbrella;
      DynamicSizeImageView imgUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (imgUmbrella == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      DynamicSizeImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_air_quality_index;
      LinearLayoutCompat llAirQualityIndex = ViewBindings.findChildViewById(rootView, id);
      if (llAirQualityIndex == null) {
        break missingId;
      }

      id = R.id.ll_aqi_value;
      LinearLayoutCompat llAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (llAqiValue == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayoutCompat llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_location_name;
      LinearLayoutCompat llLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llLocationName == null) {
        break missingId;
      }

      id = R.id.ll_max_temp;
      LinearLayoutCompat llMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMaxTemp == null) {
        break missingId;
      }

      id = R.id.ll_min_temp;
      LinearLayoutCompat llMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMinTemp == null) {
        break missingId;
      }

      id = R.id.lottie_aqi_smiley;
      // Same type rule: a view of a parent class of DynamicSizeLottieAnimationView with this id
      // would fail the cast on assignment.
      DynamicSizeLottieAnimationView lottieAqiSmiley = ViewBindings.findChildViewById(rootView, id);
      if (lottieAqiSmiley == null) {
        break missingId;
      }

      id = R.id.recycler_aqi_range;
      // Both list lookups only fetch the RecyclerView; nothing about its contents is set here.
      RecyclerView recyclerAqiRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAqiRange == null) {
        break missingId;
      }

      id = R.id.recycler_forecast;
      RecyclerView recyclerForecast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerForecast == null) {
        break missingId;
      }

      id = R.id.txt_aqi_condition;
      DynamicSizeTextView txtAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiCondition == null) {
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

      id = R.id.txt_clothing;
      DynamicSizeTextView txtClothing = ViewBindings.findChildViewById(rootView, id);
      if (txtClothing == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      DynamicSizeTextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryName == null) {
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

      id = R.id.txt_current_weather;
      DynamicSizeTextView txtCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentWeather == null) {
        break missingId;
      }

      id = R.id.txt_feels_like;
      DynamicSizeTextView txtFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (txtFeelsLike == null) {
        break missingId;
      }

      id = R.id.txt_feels_like_temp_value;
      DynamicSizeTextView txtFeelsLikeTempValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFeelsLikeTempValue == null) {
        break missingId;
      }

      id = R.id.txt_hum_value;
      DynamicSizeTextView txtHumValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHumValue == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      DynamicSizeTextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      DynamicSizeTextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_max_temp_value;
      DynamicSizeTextView txtMaxTempValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTempValue == null) {
        break missingId;
      }

      id = R.id.txt_min_temp_value;
      DynamicSizeTextView txtMinTempValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinTempValue == null) {
        break missingId;
      }

      id = R.id.txt_n95_mask;
      DynamicSizeTextView txtN95Mask = ViewBindings.findChildViewById(rootView, id);
      if (txtN95Mask == null) {
        break missingId;
      }

      id = R.id.txt_pm25_summary;
      DynamicSizeTextView txtPm25Summary = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25Summary == null) {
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

      id = R.id.txt_umbrella_value;
      DynamicSizeTextView txtUmbrellaValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUmbrellaValue == null) {
        break missingId;
      }

      id = R.id.txt_weather_condition;
      DynamicSizeTextView txtWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCondition == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed_value;
      DynamicSizeTextView txtWindSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeedValue == null) {
        break missingId;
      }

      id = R.id.underline_date;
      // Last lookup; passing its check means every field of the binding has a non-null view.
      View underlineDate = ViewBindings.findChildViewById(rootView, id);
      if (underlineDate == null) {
        break missingId;
      }

      // The cast of rootView is the final check. Argument order must match the constructor
      // exactly, since many adjacent parameters share a type and a swap would compile silently.
      return new FragmentOutdoorAqiAndWeatherBinding((ConstraintLayout) rootView,
          clAqiSmileyCondition, clAqiValue, clTempHum, clWeatherSection, containerForecast,
          containerGradientBackground, dividerMinMaxTempBottom, guidelineAqi,
          guidelineClothingN95Mask, guidelineHumWind, guidelineUmbrellaClothing,
          guidelineVerticalMiddle, guidelineWeatherForecast, imgClothing, imgCountryBackground,
          imgLogo, imgN95Mask, imgUmbrella, imgWeatherIcon, llAirQualityIndex, llAqiValue,
          llDateTime, llLocationName, llMaxTemp, llMinTemp, lottieAqiSmiley, recyclerAqiRange,
          recyclerForecast, txtAqiCondition, txtAqiUnit, txtAqiValue, txtClothing, txtCountryName,
          txtCurrentDate, txtCurrentTime, txtCurrentWeather, txtFeelsLike, txtFeelsLikeTempValue,
          txtHumValue, txtLastUpdated, txtLocationName, txtMaxTempValue, txtMinTempValue,
          txtN95Mask, txtPm25Summary, txtTempUnit, txtTempValue, txtUmbrellaValue,
          txtWeatherCondition, txtWindSpeedValue, underlineDate);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into package:type/entry form, so a missing txt_hum_value appears with id/txt_hum_value after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name so the missing view can be traced to the
    // layout; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
