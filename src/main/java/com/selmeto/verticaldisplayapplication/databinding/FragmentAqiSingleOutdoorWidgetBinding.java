/*
 * Holds typed references to the views of the fragment_aqi_single_outdoor_widget layout, so callers
 * reach those views through fields instead of their own lookups. Creation runs one way: inflate
 * builds the view tree from that layout, may attach it to a parent, and passes the root to bind.
 * Bind looks up each required child by its resource id and only then calls the private
 * constructor, which stores the views in final public fields. If any lookup returns null, bind
 * stops at that point and throws a NullPointerException naming that id, so no instance exists with
 * a null view field.
 */
package com.selmeto.verticaldisplayapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.verticaldisplayapplication.R;
import com.selmeto.verticaldisplayapplication.utils.custom_views.AQISpeedometerGauge;
import com.selmeto.verticaldisplayapplication.utils.custom_views.CompassView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeContainerViewGroup;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeImageView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeLottieAnimationView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot. The class holds no
 * state beyond view references, all final and set once, so an instance stays tied to the one tree
 * it was bound to. Binding a fresh tree needs a new instance from bind or inflate.
 */
public final class FragmentAqiSingleOutdoorWidgetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that type before passing it to the constructor, so this field can never hold
   * another layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AQISpeedometerGauge aqiGauge;

  @NonNull
  public final CompassView compassView;

  /**
   * The container fields share one type, DynamicSizeContainerViewGroup, and each maps to its own
   * container_ id in bind; gasesCard and pmCard further down have the same type.
   */
  @NonNull
  public final DynamicSizeContainerViewGroup containerGradientBackground;

  @NonNull
  public final DynamicSizeContainerViewGroup containerNoise;

  @NonNull
  public final DynamicSizeContainerViewGroup containerRainfall;

  @NonNull
  public final DynamicSizeContainerViewGroup containerSolarIrradiance;

  @NonNull
  public final DynamicSizeContainerViewGroup containerTempHum;

  @NonNull
  public final DynamicSizeContainerViewGroup containerWind;

  @NonNull
  public final DynamicSizeContainerViewGroup gasesCard;

  /**
   * Guidelines are layout aids, yet bind still requires each one to be present. Deleting a
   * guideline from the layout without deleting its lookup here makes every later bind call throw.
   */
  @NonNull
  public final Guideline guideline1PmCard;

  @NonNull
  public final Guideline guideline2PmCard;

  @NonNull
  public final Guideline guideline3PmCard;

  @NonNull
  public final Guideline guideline4PmCard;

  @NonNull
  public final Guideline guideline5PmCard;

  @NonNull
  public final Guideline guidelineNoiseHorizontal;

  @NonNull
  public final Guideline guidelineNoiseVertical;

  @NonNull
  public final Guideline guidelineTempHum;

  @NonNull
  public final Guideline guidelineWind;

  /**
   * Most image fields use DynamicSizeImageView; the two ImageView fields below are the exceptions.
   * The declared type must match the view type in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final DynamicSizeImageView imgBoy;

  @NonNull
  public final DynamicSizeImageView imgCountryBackground;

  @NonNull
  public final DynamicSizeImageView imgDevice;

  @NonNull
  public final DynamicSizeImageView imgHum;

  @NonNull
  public final DynamicSizeImageView imgLightIllustration;

  @NonNull
  public final DynamicSizeImageView imgLogo;

  @NonNull
  public final DynamicSizeImageView imgRange;

  /**
   * Declared as a plain ImageView, while the image fields around it are DynamicSizeImageView. If
   * the layout element with this id is changed to a view that is not an ImageView, the lookup in
   * bind fails with a ClassCastException at the assignment, not with the missing-id error.
   */
  @NonNull
  public final ImageView imgSemiTransparentMask;

  @NonNull
  public final ImageView imgStrokeWhiteBg;

  @NonNull
  public final DynamicSizeImageView imgTemp;

  /**
   * The ll fields are LinearLayoutCompat from androidx.appcompat, looked up under ll_device,
   * ll_pm1, ll_pm10 and ll_pm25.
   */
  @NonNull
  public final LinearLayoutCompat llDevice;

  @NonNull
  public final LinearLayoutCompat llPm1;

  @NonNull
  public final LinearLayoutCompat llPm10;

  @NonNull
  public final LinearLayoutCompat llPm25;

  /**
   * The two lottie fields are DynamicSizeLottieAnimationView instances. This class only stores
   * them and never starts or configures an animation.
   */
  @NonNull
  public final DynamicSizeLottieAnimationView lottieUvIndex;

  @NonNull
  public final DynamicSizeLottieAnimationView lottieWindSpeed;

  @NonNull
  public final DynamicSizeContainerViewGroup pmCard;

  /**
   * This class sets neither an adapter nor a layout manager on either RecyclerView. A RecyclerView
   * shows no items until both are set, so the caller must set them after binding.
   */
  @NonNull
  public final RecyclerView recyclerAqiRange;

  @NonNull
  public final RecyclerView recyclerGases;

  /**
   * The txt fields make up most of the binding and are all DynamicSizeTextView. Each is found
   * under the snake_case id that matches its field name, for example txtPm10Value under
   * R.id.txt_pm10_value.
   */
  @NonNull
  public final DynamicSizeTextView txtAqiCondition;

  @NonNull
  public final DynamicSizeTextView txtDeviceName;

  @NonNull
  public final DynamicSizeTextView txtGases;

  @NonNull
  public final DynamicSizeTextView txtHum;

  @NonNull
  public final DynamicSizeTextView txtHumValue;

  @NonNull
  public final DynamicSizeTextView txtLastUpdated;

  @NonNull
  public final DynamicSizeTextView txtLight;

  @NonNull
  public final DynamicSizeTextView txtLightUnit;

  @NonNull
  public final DynamicSizeTextView txtLightValue;

  @NonNull
  public final DynamicSizeTextView txtLocation;

  @NonNull
  public final DynamicSizeTextView txtNoise;

  @NonNull
  public final DynamicSizeTextView txtNoiseValue;

  @NonNull
  public final DynamicSizeTextView txtParticulateMatter;

  @NonNull
  public final DynamicSizeTextView txtPm10ScoreCondition;

  @NonNull
  public final DynamicSizeTextView txtPm10Unit;

  @NonNull
  public final DynamicSizeTextView txtPm10Value;

  @NonNull
  public final DynamicSizeTextView txtPm1ScoreCondition;

  @NonNull
  public final DynamicSizeTextView txtPm1Unit;

  @NonNull
  public final DynamicSizeTextView txtPm1Value;

  @NonNull
  public final DynamicSizeTextView txtPm25ScoreCondition;

  @NonNull
  public final DynamicSizeTextView txtPm25Unit;

  @NonNull
  public final DynamicSizeTextView txtPm25Value;

  @NonNull
  public final DynamicSizeTextView txtRainfall;

  @NonNull
  public final DynamicSizeTextView txtRainfallUnit;

  @NonNull
  public final DynamicSizeTextView txtRainfallValue;

  @NonNull
  public final DynamicSizeTextView txtSolarIrradiance;

  @NonNull
  public final DynamicSizeTextView txtSolarIrradianceUnit;

  @NonNull
  public final DynamicSizeTextView txtSolarIrradianceValue;

  @NonNull
  public final DynamicSizeTextView txtTemp;

  @NonNull
  public final DynamicSizeTextView txtTempValue;

  @NonNull
  public final DynamicSizeTextView txtUvIndex;

  @NonNull
  public final DynamicSizeTextView txtUvIndexValue;

  @NonNull
  public final DynamicSizeTextView txtWeather;

  @NonNull
  public final DynamicSizeTextView txtWindCardinalDirections;

  @NonNull
  public final DynamicSizeTextView txtWindDirectionValue;

  @NonNull
  public final DynamicSizeTextView txtWindSpeedUnit;

  @NonNull
  public final DynamicSizeTextView txtWindSpeedValue;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null promise of the
   * fields. The parameter order must match the argument order in bind's constructor call. Many
   * parameters share a type, so swapping two of the same type would still compile but would put
   * views in the wrong fields.
   */
  private FragmentAqiSingleOutdoorWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AQISpeedometerGauge aqiGauge, @NonNull CompassView compassView,
      @NonNull DynamicSizeContainerViewGroup containerGradientBackground,
      @NonNull DynamicSizeContainerViewGroup containerNoise,
      @NonNull DynamicSizeContainerViewGroup containerRainfall,
      @NonNull DynamicSizeContainerViewGroup containerSolarIrradiance,
      @NonNull DynamicSizeContainerViewGroup containerTempHum,
      @NonNull DynamicSizeContainerViewGroup containerWind,
      @NonNull DynamicSizeContainerViewGroup gasesCard, @NonNull Guideline guideline1PmCard,
      @NonNull Guideline guideline2PmCard, @NonNull Guideline guideline3PmCard,
      @NonNull Guideline guideline4PmCard,
      @NonNull Guideline guideline5PmCard, @NonNull Guideline guidelineNoiseHorizontal,
      @NonNull Guideline guidelineNoiseVertical, @NonNull Guideline guidelineTempHum,
      @NonNull Guideline guidelineWind, @NonNull DynamicSizeImageView imgBoy,
      @NonNull DynamicSizeImageView imgCountryBackground,
      @NonNull DynamicSizeImageView imgDevice, @NonNull DynamicSizeImageView imgHum,
      @NonNull DynamicSizeImageView imgLightIllustration, @NonNull DynamicSizeImageView imgLogo,
      @NonNull DynamicSizeImageView imgRange, @NonNull ImageView imgSemiTransparentMask,
      @NonNull ImageView imgStrokeWhiteBg, @NonNull DynamicSizeImageView imgTemp,
      @NonNull LinearLayoutCompat llDevice, @NonNull LinearLayoutCompat llPm1,
      @NonNull LinearLayoutCompat llPm10, @NonNull LinearLayoutCompat llPm25,
      @NonNull DynamicSizeLottieAnimationView lottieUvIndex,
      @NonNull DynamicSizeLottieAnimationView lottieWindSpeed,
      @NonNull DynamicSizeContainerViewGroup pmCard, @NonNull RecyclerView recyclerAqiRange,
      @NonNull RecyclerView recyclerGases, @NonNull DynamicSizeTextView txtAqiCondition,
      @NonNull DynamicSizeTextView txtDeviceName, @NonNull DynamicSizeTextView txtGases,
      @NonNull DynamicSizeTextView txtHum, @NonNull DynamicSizeTextView txtHumValue,
      @NonNull DynamicSizeTextView txtLastUpdated, @NonNull DynamicSizeTextView txtLight,
      @NonNull DynamicSizeTextView txtLightUnit, @NonNull DynamicSizeTextView txtLightValue,
      @NonNull DynamicSizeTextView txtLocation, @NonNull DynamicSizeTextView txtNoise,
      @NonNull DynamicSizeTextView txtNoiseValue,
      @NonNull DynamicSizeTextView txtParticulateMatter,
      @NonNull DynamicSizeTextView txtPm10ScoreCondition,
      @NonNull DynamicSizeTextView txtPm10Unit, @NonNull DynamicSizeTextView txtPm10Value,
      @NonNull DynamicSizeTextView txtPm1ScoreCondition,
      @NonNull DynamicSizeTextView txtPm1Unit, @NonNull DynamicSizeTextView txtPm1Value,
      @NonNull DynamicSizeTextView txtPm25ScoreCondition,
      @NonNull DynamicSizeTextView txtPm25Unit, @NonNull DynamicSizeTextView txtPm25Value,
      @NonNull DynamicSizeTextView txtRainfall, @NonNull DynamicSizeTextView txtRainfallUnit,
      @NonNull DynamicSizeTextView txtRainfallValue,
      @NonNull DynamicSizeTextView txtSolarIrradiance,
      @NonNull DynamicSizeTextView txtSolarIrradianceUnit,
      @NonNull DynamicSizeTextView txtSolarIrradianceValue, @NonNull DynamicSizeTextView txtTemp,
      @NonNull DynamicSizeTextView txtTempValue, @NonNull DynamicSizeTextView txtUvIndex,
      @NonNull DynamicSizeTextView txtUvIndexValue, @NonNull DynamicSizeTextView txtWeather,
      @NonNull DynamicSizeTextView txtWindCardinalDirections,
      @NonNull DynamicSizeTextView txtWindDirectionValue,
      @NonNull DynamicSizeTextView txtWindSpeedUnit,
      @NonNull DynamicSizeTextView txtWindSpeedValue) {
    // Each assignment stores the reference it is given. A view changed through a field is the same
    // object that sits in the inflated tree.
    this.rootView = rootView;
    this.aqiGauge = aqiGauge;
    this.compassView = compassView;
    this.containerGradientBackground = containerGradientBackground;
    this.containerNoise = containerNoise;
    this.containerRainfall = containerRainfall;
    this.containerSolarIrradiance = containerSolarIrradiance;
    this.containerTempHum = containerTempHum;
    this.containerWind = containerWind;
    this.gasesCard = gasesCard;
    this.guideline1PmCard = guideline1PmCard;
    this.guideline2PmCard = guideline2PmCard;
    this.guideline3PmCard = guideline3PmCard;
    this.guideline4PmCard = guideline4PmCard;
    this.guideline5PmCard = guideline5PmCard;
    this.guidelineNoiseHorizontal = guidelineNoiseHorizontal;
    this.guidelineNoiseVertical = guidelineNoiseVertical;
    this.guidelineTempHum = guidelineTempHum;
    this.guidelineWind = guidelineWind;
    this.imgBoy = imgBoy;
    this.imgCountryBackground = imgCountryBackground;
    this.imgDevice = imgDevice;
    this.imgHum = imgHum;
    this.imgLightIllustration = imgLightIllustration;
    this.imgLogo = imgLogo;
    this.imgRange = imgRange;
    this.imgSemiTransparentMask = imgSemiTransparentMask;
    this.imgStrokeWhiteBg = imgStrokeWhiteBg;
    this.imgTemp = imgTemp;
    this.llDevice = llDevice;
    this.llPm1 = llPm1;
    this.llPm10 = llPm10;
    this.llPm25 = llPm25;
    this.lottieUvIndex = lottieUvIndex;
    this.lottieWindSpeed = lottieWindSpeed;
    this.pmCard = pmCard;
    this.recyclerAqiRange = recyclerAqiRange;
    this.recyclerGases = recyclerGases;
    this.txtAqiCondition = txtAqiCondition;
    this.txtDeviceName = txtDeviceName;
    this.txtGases = txtGases;
    this.txtHum = txtHum;
    this.txtHumValue = txtHumValue;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLight = txtLight;
    this.txtLightUnit = txtLightUnit;
    this.txtLightValue = txtLightValue;
    this.txtLocation = txtLocation;
    this.txtNoise = txtNoise;
    this.txtNoiseValue = txtNoiseValue;
    this.txtParticulateMatter = txtParticulateMatter;
    this.txtPm10ScoreCondition = txtPm10ScoreCondition;
    this.txtPm10Unit = txtPm10Unit;
    this.txtPm10Value = txtPm10Value;
    this.txtPm1ScoreCondition = txtPm1ScoreCondition;
    this.txtPm1Unit = txtPm1Unit;
    this.txtPm1Value = txtPm1Value;
    this.txtPm25ScoreCondition = txtPm25ScoreCondition;
    this.txtPm25Unit = txtPm25Unit;
    this.txtPm25Value = txtPm25Value;
    this.txtRainfall = txtRainfall;
    this.txtRainfallUnit = txtRainfallUnit;
    this.txtRainfallValue = txtRainfallValue;
    this.txtSolarIrradiance = txtSolarIrradiance;
    this.txtSolarIrradianceUnit = txtSolarIrradianceUnit;
    this.txtSolarIrradianceValue = txtSolarIrradianceValue;
    this.txtTemp = txtTemp;
    this.txtTempValue = txtTempValue;
    this.txtUvIndex = txtUvIndex;
    this.txtUvIndexValue = txtUvIndexValue;
    this.txtWeather = txtWeather;
    this.txtWindCardinalDirections = txtWindCardinalDirections;
    this.txtWindDirectionValue = txtWindDirectionValue;
    this.txtWindSpeedUnit = txtWindSpeedUnit;
    this.txtWindSpeedValue = txtWindSpeedValue;
  }

  /**
   * Returns the narrower ConstraintLayout type in place of the View that ViewBinding declares, so
   * callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * parent to build layout params from, so the layout_ attributes on the root tag do not become
   * layout params. A caller that adds the root later must supply params itself or accept the
   * container's defaults.
   */
  @NonNull
  public static FragmentAqiSingleOutdoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false. When attachToParent is true, parent is
   * dereferenced and a null parent throws a NullPointerException from addView.
   */
  @NonNull
  public static FragmentAqiSingleOutdoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attachToRoot is false. LayoutInflater then returns the inflated root instead of the parent,
    // and bind needs that root to find its children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_aqi_single_outdoor_widget, parent, false);
    // Attaching is done by hand after inflation so that root still refers to the layout's own top
    // view. Had the inflater attached it, its return value would be the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same validation applies whether the caller inflated through here or passes an existing
    // tree to bind directly.
    return bind(root);
  }

  /**
   * Every lookup must succeed before an instance is built; there is no partial result. The root
   * must be a ConstraintLayout, or the cast at construction throws a ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FragmentAqiSingleOutdoorWidgetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. After a failed lookup it
    // holds exactly the id that was not found, and the code after the block reports that id.
    int id;
    // Any break missingId jumps past the return to the error path below. Falling off the end of
    // the block cannot happen, because the block ends in a return.
    missingId: {
      // Lookup order decides which id is reported. For example, if both aqi_gauge and txt_temp
      // were absent, the first check breaks out and the message names only aqi_gauge; txt_temp is
      // never looked up.
      id = R.id.aqi_gauge;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // descendant carries the id. The result is cast to the type on the left of the assignment.
      AQISpeedometerGauge aqiGauge = ViewBindings.findChildViewById(rootView, id);
      if (aqiGauge == null) {
        break missingId;
      }

      id = R.id.compass_view;
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      // Each container lookup follows the same pattern: set id first, then look up, then break on
      // null. Setting id before the lookup is what lets the error message name the right view.
      id = R.id.container_gradient_background;
      DynamicSizeContainerViewGroup containerGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (containerGradientBackground == null) {
        break missingId;
      }

      id = R.id.container_noise;
      DynamicSizeContainerViewGroup containerNoise = ViewBindings.findChildViewById(rootView, id);
      if (containerNoise == null) {
        break missingId;
      }

      id = R.id.container_rainfall;
      DynamicSizeContainerViewGroup containerRainfall = ViewBindings.findChildViewById(rootView, id);
      if (containerRainfall == null) {
        break missingId;
      }

      id = R.id.container_solar_irradiance;
      DynamicSizeContainerViewGroup containerSolarIrradiance = ViewBindings.findChildViewById(rootView, id);
      if (containerSolarIrradiance == null) {
        break missingId;
      }

      id = R.id.container_temp_hum;
      DynamicSizeContainerViewGroup containerTempHum = ViewBindings.findChildViewById(rootView, id);
      if (containerTempHum == null) {
        break missingId;
      }

      id = R.id.container_wind;
      DynamicSizeContainerViewGroup containerWind = ViewBindings.findChildViewById(rootView, id);
      if (containerWind == null) {
        break missingId;
      }

      id = R.id.gases_card;
      DynamicSizeContainerViewGroup gasesCard = ViewBindings.findChildViewById(rootView, id);
      if (gasesCard == null) {
        break missingId;
      }

      // Guideline lookups follow the same null check, so a guideline present only in some layout
      // variants would make bind fail on the variants without it.
      id = R.id.guideline_1_pm_card;
      Guideline guideline1PmCard = ViewBindings.findChildViewById(rootView, id);
      if (guideline1PmCard == null) {
        break missingId;
      }

      id = R.id.guideline_2_pm_card;
      Guideline guideline2PmCard = ViewBindings.findChildViewById(rootView, id);
      if (guideline2PmCard == null) {
        break missingId;
      }

      id = R.id.guideline_3_pm_card;
      Guideline guideline3PmCard = ViewBindings.findChildViewById(rootView, id);
      if (guideline3PmCard == null) {
        break missingId;
      }

      id = R.id.guideline_4_pm_card;
      Guideline guideline4PmCard = ViewBindings.findChildViewById(rootView, id);
      if (guideline4PmCard == null) {
        break missingId;
      }

      id = R.id.guideline_5_pm_card;
      Guideline guideline5PmCard = ViewBindings.findChildViewById(rootView, id);
      if (guideline5PmCard == null) {
        break missingId;
      }

      id = R.id.guideline_noise_horizontal;
      Guideline guidelineNoiseHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNoiseHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_noise_vertical;
      Guideline guidelineNoiseVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNoiseVertical == null) {
        break missingId;
      }

      id = R.id.guideline_temp_hum;
      Guideline guidelineTempHum = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTempHum == null) {
        break missingId;
      }

      id = R.id.guideline_wind;
      Guideline guidelineWind = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWind == null) {
        break missingId;
      }

      // Image lookups start here. From this point on, any absent view still aborts the whole bind,
      // even though every earlier lookup succeeded.
      id = R.id.img_boy;
      DynamicSizeImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_country_background;
      DynamicSizeImageView imgCountryBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryBackground == null) {
        break missingId;
      }

      id = R.id.img_device;
      DynamicSizeImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.img_hum;
      DynamicSizeImageView imgHum = ViewBindings.findChildViewById(rootView, id);
      if (imgHum == null) {
        break missingId;
      }

      id = R.id.img_light_illustration;
      DynamicSizeImageView imgLightIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgLightIllustration == null) {
        break missingId;
      }

      id = R.id.img_logo;
      DynamicSizeImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_range;
      DynamicSizeImageView imgRange = ViewBindings.findChildViewById(rootView, id);
      if (imgRange == null) {
        break missingId;
      }

      // Assigns to a plain ImageView variable, so any ImageView subclass in the layout is accepted
      // here, unlike the DynamicSizeImageView lookups around it.
      id = R.id.img_semi_transparent_mask;
      ImageView imgSemiTransparentMask = ViewBindings.findChildViewById(rootView, id);
      if (imgSemiTransparentMask == null) {
        break missingId;
      }

      id = R.id.img_stroke_white_bg;
      ImageView imgStrokeWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (imgStrokeWhiteBg == null) {
        break missingId;
      }

      id = R.id.img_temp;
      DynamicSizeImageView imgTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp == null) {
        break missingId;
      }

      // The LinearLayoutCompat lookups follow; a layout element under these ids that is a
      // different view type fails at the assignment, not at the null check.
      id = R.id.ll_device;
      LinearLayoutCompat llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_pm1;
      LinearLayoutCompat llPm1 = ViewBindings.findChildViewById(rootView, id);
      if (llPm1 == null) {
        break missingId;
      }

      id = R.id.ll_pm10;
      LinearLayoutCompat llPm10 = ViewBindings.findChildViewById(rootView, id);
      if (llPm10 == null) {
        break missingId;
      }

      id = R.id.ll_pm25;
      LinearLayoutCompat llPm25 = ViewBindings.findChildViewById(rootView, id);
      if (llPm25 == null) {
        break missingId;
      }

      // The Lottie lookups come next, and they are checked for null like any other view.
      id = R.id.lottie_uv_index;
      DynamicSizeLottieAnimationView lottieUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (lottieUvIndex == null) {
        break missingId;
      }

      id = R.id.lottie_wind_speed;
      DynamicSizeLottieAnimationView lottieWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lottieWindSpeed == null) {
        break missingId;
      }

      id = R.id.pm_card;
      DynamicSizeContainerViewGroup pmCard = ViewBindings.findChildViewById(rootView, id);
      if (pmCard == null) {
        break missingId;
      }

      // Only presence is checked here; the RecyclerView comes back empty, with no adapter attached
      // by this code.
      id = R.id.recycler_aqi_range;
      RecyclerView recyclerAqiRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAqiRange == null) {
        break missingId;
      }

      id = R.id.recycler_gases;
      RecyclerView recyclerGases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGases == null) {
        break missingId;
      }

      // The text view lookups run from here to the end of the block in alphabetical order of id.
      // Adding a new text view means adding its lookup, field, constructor parameter and
      // constructor argument in matching positions.
      id = R.id.txt_aqi_condition;
      DynamicSizeTextView txtAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      DynamicSizeTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_gases;
      DynamicSizeTextView txtGases = ViewBindings.findChildViewById(rootView, id);
      if (txtGases == null) {
        break missingId;
      }

      id = R.id.txt_hum;
      DynamicSizeTextView txtHum = ViewBindings.findChildViewById(rootView, id);
      if (txtHum == null) {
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

      id = R.id.txt_light;
      DynamicSizeTextView txtLight = ViewBindings.findChildViewById(rootView, id);
      if (txtLight == null) {
        break missingId;
      }

      id = R.id.txt_light_unit;
      DynamicSizeTextView txtLightUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtLightUnit == null) {
        break missingId;
      }

      id = R.id.txt_light_value;
      DynamicSizeTextView txtLightValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLightValue == null) {
        break missingId;
      }

      id = R.id.txt_location;
      DynamicSizeTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_noise;
      DynamicSizeTextView txtNoise = ViewBindings.findChildViewById(rootView, id);
      if (txtNoise == null) {
        break missingId;
      }

      id = R.id.txt_noise_value;
      DynamicSizeTextView txtNoiseValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNoiseValue == null) {
        break missingId;
      }

      id = R.id.txt_particulate_matter;
      DynamicSizeTextView txtParticulateMatter = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulateMatter == null) {
        break missingId;
      }

      // The PM blocks are checked in the order pm10, pm1, pm25. With several of them missing, the
      // first in this order is the one named in the exception.
      id = R.id.txt_pm10_score_condition;
      DynamicSizeTextView txtPm10ScoreCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10ScoreCondition == null) {
        break missingId;
      }

      id = R.id.txt_pm10_unit;
      DynamicSizeTextView txtPm10Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10Unit == null) {
        break missingId;
      }

      id = R.id.txt_pm10_value;
      DynamicSizeTextView txtPm10Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10Value == null) {
        break missingId;
      }

      id = R.id.txt_pm1_score_condition;
      DynamicSizeTextView txtPm1ScoreCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtPm1ScoreCondition == null) {
        break missingId;
      }

      id = R.id.txt_pm1_unit;
      DynamicSizeTextView txtPm1Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtPm1Unit == null) {
        break missingId;
      }

      id = R.id.txt_pm1_value;
      DynamicSizeTextView txtPm1Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm1Value == null) {
        break missingId;
      }

      id = R.id.txt_pm25_score_condition;
      DynamicSizeTextView txtPm25ScoreCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25ScoreCondition == null) {
        break missingId;
      }

      id = R.id.txt_pm25_unit;
      DynamicSizeTextView txtPm25Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25Unit == null) {
        break missingId;
      }

      id = R.id.txt_pm25_value;
      DynamicSizeTextView txtPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25Value == null) {
        break missingId;
      }

      id = R.id.txt_rainfall;
      DynamicSizeTextView txtRainfall = ViewBindings.findChildViewById(rootView, id);
      if (txtRainfall == null) {
        break missingId;
      }

      id = R.id.txt_rainfall_unit;
      DynamicSizeTextView txtRainfallUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtRainfallUnit == null) {
        break missingId;
      }

      // Value, unit and label views are separate lookups. A layout that keeps the label but drops
      // the value view still fails bind.
      id = R.id.txt_rainfall_value;
      DynamicSizeTextView txtRainfallValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRainfallValue == null) {
        break missingId;
      }

      id = R.id.txt_solar_irradiance;
      DynamicSizeTextView txtSolarIrradiance = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarIrradiance == null) {
        break missingId;
      }

      id = R.id.txt_solar_irradiance_unit;
      DynamicSizeTextView txtSolarIrradianceUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarIrradianceUnit == null) {
        break missingId;
      }

      id = R.id.txt_solar_irradiance_value;
      DynamicSizeTextView txtSolarIrradianceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarIrradianceValue == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      DynamicSizeTextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      id = R.id.txt_temp_value;
      DynamicSizeTextView txtTempValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTempValue == null) {
        break missingId;
      }

      id = R.id.txt_uv_index;
      DynamicSizeTextView txtUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtUvIndex == null) {
        break missingId;
      }

      id = R.id.txt_uv_index_value;
      DynamicSizeTextView txtUvIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUvIndexValue == null) {
        break missingId;
      }

      id = R.id.txt_weather;
      DynamicSizeTextView txtWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather == null) {
        break missingId;
      }

      id = R.id.txt_wind_cardinal_directions;
      DynamicSizeTextView txtWindCardinalDirections = ViewBindings.findChildViewById(rootView, id);
      if (txtWindCardinalDirections == null) {
        break missingId;
      }

      id = R.id.txt_wind_direction_value;
      DynamicSizeTextView txtWindDirectionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWindDirectionValue == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed_unit;
      DynamicSizeTextView txtWindSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeedUnit == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null, and the constructor call below can
      // satisfy each @NonNull parameter.
      id = R.id.txt_wind_speed_value;
      DynamicSizeTextView txtWindSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeedValue == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast of rootView is the one check not covered
      // by the missing-id path; a root of any other type throws a ClassCastException here.
      return new FragmentAqiSingleOutdoorWidgetBinding((ConstraintLayout) rootView, aqiGauge,
          compassView, containerGradientBackground, containerNoise, containerRainfall,
          containerSolarIrradiance, containerTempHum, containerWind, gasesCard, guideline1PmCard,
          guideline2PmCard, guideline3PmCard, guideline4PmCard, guideline5PmCard,
          guidelineNoiseHorizontal, guidelineNoiseVertical, guidelineTempHum, guidelineWind,
          imgBoy, imgCountryBackground, imgDevice, imgHum, imgLightIllustration, imgLogo, imgRange,
          imgSemiTransparentMask, imgStrokeWhiteBg, imgTemp,
          llDevice, llPm1, llPm10, llPm25, lottieUvIndex, lottieWindSpeed, pmCard, recyclerAqiRange,
          recyclerGases, txtAqiCondition, txtDeviceName, txtGases, txtHum, txtHumValue,
          txtLastUpdated, txtLight, txtLightUnit, txtLightValue, txtLocation, txtNoise,
          txtNoiseValue, txtParticulateMatter, txtPm10ScoreCondition, txtPm10Unit, txtPm10Value,
          txtPm1ScoreCondition, txtPm1Unit, txtPm1Value, txtPm25ScoreCondition, txtPm25Unit,
          txtPm25Value, txtRainfall, txtRainfallUnit, txtRainfallValue, txtSolarIrradiance,
          txtSolarIrradianceUnit, txtSolarIrradianceValue, txtTemp, txtTempValue, txtUvIndex,
          txtUvIndexValue, txtWeather, txtWindCardinalDirections, txtWindDirectionValue,
          txtWindSpeedUnit, txtWindSpeedValue);
    }
    // Runs only after a break. getResourceName returns the full name in the form package:id/entry,
    // so a missing aqi_gauge gives a message ending in id/aqi_gauge. If the id is not a known
    // resource, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported only by this exception; bind never returns null. Callers that want to
    // recover from a layout without a required view must catch NullPointerException around bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
