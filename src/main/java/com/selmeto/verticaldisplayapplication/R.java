package com.selmeto.verticaldisplayapplication;

public final class R {

  private R() {}

  public static final class attr {

    public static int fontPath = 2130903550;

    public static int ignoreHeightPercentage = 2130903614;

    public static int ignoreWidthPercentage = 2130903615;

    public static int isParent = 2130903635;

    public static int isParentContainer = 2130903636;

    public static int isParentImage = 2130903637;

    public static int isParentLottie = 2130903638;

    public static int marginPercentBottom = 2130903800;

    public static int marginPercentLeft = 2130903801;

    public static int marginPercentRight = 2130903802;

    public static int marginPercentTop = 2130903803;

    public static int percentOfScreen = 2130903967;

    public static int percentOfScreenCompassHeight = 2130903968;

    public static int percentOfScreenCompassWidth = 2130903969;

    public static int percentOfScreenContainerHeight = 2130903970;

    public static int percentOfScreenContainerWidth = 2130903971;

    public static int percentOfScreenImage = 2130903972;

    public static int percentOfScreenImageHeight = 2130903973;

    public static int percentOfScreenLottie = 2130903974;

    public static int percentOfScreenLottieHeight = 2130903975;

    public static int percentOfScreenSpeedometerHeight = 2130903976;

    public static int percentOfScreenSpeedometerWidth = 2130903977;

    public static int widthOffsetFactor = 2130904332;

    private attr() {}
  }

  public static final class color {

    public static int aqi_good = 2131034141;

    public static int aqi_good_dull = 2131034142;

    public static int aqi_good_semi_transparent_layer = 2131034143;

    public static int aqi_hazardous = 2131034144;

    public static int aqi_hazardous_dull = 2131034145;

    public static int aqi_hazardous_semi_transparent_layer = 2131034146;

    public static int aqi_moderate = 2131034147;

    public static int aqi_moderate_dull = 2131034148;

    public static int aqi_moderate_semi_transparent_layer = 2131034149;

    public static int aqi_poor = 2131034150;

    public static int aqi_poor_dull = 2131034151;

    public static int aqi_poor_semi_transparent_layer = 2131034152;

    public static int aqi_severe = 2131034153;

    public static int aqi_severe_dull = 2131034154;

    public static int aqi_severe_semi_transparent_layer = 2131034155;

    public static int aqi_unhealthy = 2131034156;

    public static int aqi_unhealthy_dull = 2131034157;

    public static int aqi_unhealthy_semi_transparent_layer = 2131034158;

    public static int bad_score = 2131034163;

    public static int bg_aqi_single_outdoor_widget = 2131034164;

    public static int bg_country_tint = 2131034165;

    public static int bg_helper_screen = 2131034166;

    public static int bg_serial_number = 2131034167;

    public static int black = 2131034168;

    public static int divider_color_dull_70_outdoor_aqi_and_weather_widget = 2131034225;

    public static int divider_color_dull_outdoor_aqi_and_weather_widget = 2131034226;

    public static int divider_color_outdoor_aqi_and_weather_widget = 2131034227;

    public static int fair_score = 2131034230;

    public static int good_score = 2131034233;

    public static int ic_aqi_background = 2131034236;

    public static int last_updated_text_aqi_single_outdoor_widget = 2131034237;

    public static int main_text = 2131034673;

    public static int main_text_reduced_opacity_65 = 2131034674;

    public static int main_text_reduced_opacity_94 = 2131034675;

    public static int param_value_text_aqi_single_outdoor_widget = 2131034897;

    public static int param_value_text_aqi_single_outdoor_widget_opacity_66 = 2131034898;

    public static int text_max_temp_outdoor_aqi_and_weather_widget = 2131034919;

    public static int white = 2131034924;

    public static int white_opacity_38 = 2131034925;

    public static int white_opacity_58 = 2131034926;

    public static int white_opacity_73 = 2131034927;

    public static int white_semi_transparent_layer = 2131034928;

    private color() {}
  }

  public static final class dimen {

    public static int dp_0_5 = 2131099792;

    public static int dp_1 = 2131099793;

    public static int dp_10 = 2131099794;

    public static int dp_100 = 2131099795;

    public static int dp_15 = 2131099796;

    public static int dp_2 = 2131099797;

    public static int dp_20 = 2131099798;

    public static int dp_25 = 2131099799;

    public static int dp_28 = 2131099800;

    public static int dp_3 = 2131099801;

    public static int dp_30 = 2131099802;

    public static int dp_33 = 2131099803;

    public static int dp_35 = 2131099804;

    public static int dp_40 = 2131099805;

    public static int dp_5 = 2131099806;

    public static int dp_50 = 2131099807;

    public static int dp_60 = 2131099808;

    public static int dp_70 = 2131099809;

    public static int dp_80 = 2131099810;

    public static int dp_minus_10 = 2131099811;

    public static int dp_minus_20 = 2131099812;

    public static int dp_minus_40 = 2131099813;

    public static int dp_minus_5 = 2131099814;

    public static int dp_minus_50 = 2131099815;

    public static int dp_minus_70 = 2131099816;

    private dimen() {}
  }

  public static final class drawable {

    public static int bg_all_indoor_room = 2131167092;

    public static int bg_aqi_condition_rounded_corners_single_outdoor_widget = 2131167093;

    public static int bg_aqi_outdoor_aqi_and_weather_widget = 2131167094;

    public static int bg_card_aqi_single_outdoor_widget = 2131167095;

    public static int bg_circle = 2131167096;

    public static int bg_condition_aqi_single_outdoor_widget = 2131167097;

    public static int bg_condition_text_all_indoor_widget = 2131167098;

    public static int bg_condition_text_outdoor_aqi_and_weather_widget = 2131167099;

    public static int bg_content_card_aqi_single_outdoor_widget = 2131167100;

    public static int bg_divider_hum_wind_outdoor_aqi_and_weather_widget = 2131167101;

    public static int bg_gradient_all_indoor_widget = 2131167102;

    public static int bg_gradient_outdoor_aqi_and_weather_widget = 2131167103;

    public static int bg_gradient_stroke_placeholder = 2131167104;

    public static int bg_header_floors_section_all_indoor_widget = 2131167105;

    public static int bg_header_text_card_aqi_single_outdoor_widget = 2131167106;

    public static int bg_header_weather_card_aqi_single_outdoor_widget = 2131167107;

    public static int bg_hum_wind_outdoor_aqi_and_weather_widget = 2131167108;

    public static int bg_india = 2131167109;

    public static int bg_light_day = 2131167110;

    public static int bg_light_night = 2131167111;

    public static int bg_more_rounded_corners = 2131167112;

    public static int bg_noise = 2131167113;

    public static int bg_rainfall = 2131167114;

    public static int bg_rounded_corners = 2131167115;

    public static int bg_solar_irradiance = 2131167116;

    public static int bg_top_rounded_all_indoor_widget = 2131167117;

    public static int bg_troubleshoot_helper_widget = 2131167118;

    public static int bg_weather_card_aqi_single_outdoor_widget_rounded = 2131167119;

    public static int bg_weather_forecast_outdoor_aqi_and_weather_widget = 2131167120;

    public static int divider_floor_all_indoor_widget = 2131167134;

    public static int divider_pm = 2131167135;

    public static int good_boy = 2131167136;

    public static int ic_aqi = 2131167137;

    public static int ic_aqi_range_tick_good = 2131167138;

    public static int ic_aqi_range_tick_hazardous = 2131167139;

    public static int ic_aqi_range_tick_moderate = 2131167140;

    public static int ic_aqi_range_tick_poor = 2131167141;

    public static int ic_aqi_range_tick_severe = 2131167142;

    public static int ic_aqi_range_tick_unhealthy = 2131167143;

    public static int ic_clock = 2131167152;

    public static int ic_clothing_breathable = 2131167154;

    public static int ic_clothing_layering_must = 2131167155;

    public static int ic_clothing_more_layered = 2131167156;

    public static int ic_co2 = 2131167157;

    public static int ic_compass_needle = 2131167158;

    public static int ic_device = 2131167159;

    public static int ic_device_indoor = 2131167160;

    public static int ic_down_arrow = 2131167161;

    public static int ic_hum_indoor = 2131167162;

    public static int ic_hum_outdoor_aqi_and_weather_widget = 2131167163;

    public static int ic_humidity_aqi_single_outdoor_widget = 2131167164;

    public static int ic_launcher_background = 2131167166;

    public static int ic_launcher_foreground = 2131167167;

    public static int ic_location_pin = 2131167168;

    public static int ic_n95_mask = 2131167176;

    public static int ic_pm1 = 2131167177;

    public static int ic_pm_10 = 2131167178;

    public static int ic_pm_2_5 = 2131167179;

    public static int ic_powered_by_aqi = 2131167180;

    public static int ic_speedometer_needle = 2131167182;

    public static int ic_temp_aqi_single_outdoor_widget = 2131167183;

    public static int ic_temp_indoor = 2131167184;

    public static int ic_umbrella = 2131167185;

    public static int ic_up_arrow = 2131167186;

    public static int ic_weather_1 = 2131167187;

    public static int ic_weather_10 = 2131167188;

    public static int ic_weather_11 = 2131167189;

    public static int ic_weather_12 = 2131167190;

    public static int ic_weather_13 = 2131167191;

    public static int ic_weather_14 = 2131167192;

    public static int ic_weather_2 = 2131167193;

    public static int ic_weather_3 = 2131167194;

    public static int ic_weather_4 = 2131167195;

    public static int ic_weather_5 = 2131167196;

    public static int ic_weather_6 = 2131167197;

    public static int ic_weather_7 = 2131167198;

    public static int ic_weather_8 = 2131167199;

    public static int ic_weather_9 = 2131167200;

    public static int ic_wind_outdoor_aqi_and_weather_widget = 2131167201;

    public static int img_colored_score_range = 2131167202;

    public static int img_dot = 2131167203;

    public static int img_oberoi_hotel = 2131167204;

    public static int img_range_bar_all_indoor_widget = 2131167205;

    public static int img_range_bar_aqi_single_outdoor_widget = 2131167206;

    public static int img_range_bar_aqi_us_all_indoor_widget = 2131167207;

    public static int img_something_went_wrong = 2131167208;

    public static int underline_outdoor_aqi_and_weather_widget = 2131167285;

    public static int vertical_linear_gradient = 2131167286;

    private drawable() {}
  }

  public static final class id {

    public static int aqi_gauge = 2131230802;

    public static int barrier = 2131230812;

    public static int cl_aqi_smiley_condition = 2131230842;

    public static int cl_aqi_value = 2131230843;

    public static int cl_avg_indoor_air_quality = 2131230844;

    public static int cl_avg_indoor_air_quality_header = 2131230845;

    public static int cl_temp_hum = 2131230846;

    public static int cl_weather_section = 2131230847;

    public static int compass_view = 2131230855;

    public static int container = 2131230861;

    public static int container_aqi = 2131230862;

    public static int container_bg_aqi_conditon = 2131230863;

    public static int container_co2 = 2131230864;

    public static int container_color = 2131230865;

    public static int container_device = 2131230866;

    public static int container_floors = 2131230867;

    public static int container_floors_header = 2131230868;

    public static int container_forecast = 2131230869;

    public static int container_gradient_background = 2131230870;

    public static int container_hum = 2131230871;

    public static int container_inner = 2131230872;

    public static int container_inner_gas = 2131230873;

    public static int container_noise = 2131230874;

    public static int container_pm25 = 2131230875;

    public static int container_rainfall = 2131230876;

    public static int container_serial_number = 2131230877;

    public static int container_solar_irradiance = 2131230878;

    public static int container_temp = 2131230879;

    public static int container_temp_hum = 2131230880;

    public static int container_wind = 2131230881;

    public static int divider = 2131230914;

    public static int divider_1 = 2131230915;

    public static int divider_2 = 2131230916;

    public static int divider_min_max_temp_bottom = 2131230917;

    public static int fragment_container = 2131230958;

    public static int gases_card = 2131230962;

    public static int guideline = 2131230971;

    public static int guideline_1_pm_card = 2131230972;

    public static int guideline_2_pm_card = 2131230973;

    public static int guideline_3_pm_card = 2131230974;

    public static int guideline_4_pm_card = 2131230975;

    public static int guideline_5_pm_card = 2131230976;

    public static int guideline_aqi = 2131230977;

    public static int guideline_aqi_floor_header = 2131230978;

    public static int guideline_avg_aqi_value = 2131230979;

    public static int guideline_bg_room = 2131230980;

    public static int guideline_clothing_n95_mask = 2131230981;

    public static int guideline_co2 = 2131230982;

    public static int guideline_co2_floor_header = 2131230983;

    public static int guideline_device_name_floor_header = 2131230984;

    public static int guideline_horizontal_bg_circle = 2131230985;

    public static int guideline_horizontal_floors = 2131230986;

    public static int guideline_horizontal_top = 2131230987;

    public static int guideline_hum_floor_header = 2131230988;

    public static int guideline_hum_wind = 2131230989;

    public static int guideline_noise_horizontal = 2131230990;

    public static int guideline_noise_vertical = 2131230991;

    public static int guideline_pm25 = 2131230992;

    public static int guideline_pm25_floor_header = 2131230993;

    public static int guideline_temp_floor_header = 2131230994;

    public static int guideline_temp_hum = 2131230995;

    public static int guideline_umbrella_clothing = 2131230996;

    public static int guideline_vertical_1 = 2131230997;

    public static int guideline_vertical_2 = 2131230998;

    public static int guideline_vertical_middle = 2131230999;

    public static int guideline_weather_forecast = 2131231000;

    public static int guideline_wind = 2131231001;

    public static int img_aqi = 2131231019;

    public static int img_bg_circle = 2131231020;

    public static int img_boy = 2131231021;

    public static int img_clothing = 2131231022;

    public static int img_country_background = 2131231023;

    public static int img_device = 2131231024;

    public static int img_dot_aqi = 2131231025;

    public static int img_gas = 2131231026;

    public static int img_hum = 2131231027;

    public static int img_light_illustration = 2131231028;

    public static int img_logo = 2131231029;

    public static int img_n95_mask = 2131231030;

    public static int img_range = 2131231031;

    public static int img_range_bar = 2131231032;

    public static int img_semi_transparent_mask = 2131231033;

    public static int img_stroke_white_bg = 2131231034;

    public static int img_temp = 2131231035;

    public static int img_tick = 2131231036;

    public static int img_umbrella = 2131231037;

    public static int img_weather_icon = 2131231038;

    public static int ll_air_quality_index = 2131231061;

    public static int ll_aqi_value = 2131231062;

    public static int ll_date_time = 2131231063;

    public static int ll_device = 2131231064;

    public static int ll_location_name = 2131231065;

    public static int ll_max_temp = 2131231066;

    public static int ll_min_temp = 2131231067;

    public static int ll_pm1 = 2131231068;

    public static int ll_pm10 = 2131231069;

    public static int ll_pm25 = 2131231070;

    public static int ll_range = 2131231071;

    public static int lottie_aqi_smiley = 2131231072;

    public static int lottie_uv_index = 2131231074;

    public static int lottie_weather_icon = 2131231075;

    public static int lottie_wind_speed = 2131231076;

    public static int pm_card = 2131231187;

    public static int recycler_aqi_range = 2131231197;

    public static int recycler_floors = 2131231198;

    public static int recycler_forecast = 2131231199;

    public static int recycler_gases = 2131231200;

    public static int txt_aqi = 2131231322;

    public static int txt_aqi_condition = 2131231323;

    public static int txt_aqi_floors_header = 2131231324;

    public static int txt_aqi_unit = 2131231325;

    public static int txt_aqi_value = 2131231326;

    public static int txt_avg_indoor_air_quality = 2131231327;

    public static int txt_clothing = 2131231328;

    public static int txt_co2 = 2131231329;

    public static int txt_co2_floors_header = 2131231330;

    public static int txt_co2_unit_floors_header = 2131231331;

    public static int txt_condition = 2131231332;

    public static int txt_country_name = 2131231333;

    public static int txt_current_date = 2131231334;

    public static int txt_current_time = 2131231335;

    public static int txt_current_weather = 2131231336;

    public static int txt_day = 2131231337;

    public static int txt_device_floors_header = 2131231338;

    public static int txt_device_name = 2131231339;

    public static int txt_error_summary = 2131231340;

    public static int txt_feels_like = 2131231341;

    public static int txt_feels_like_temp_value = 2131231342;

    public static int txt_floor = 2131231343;

    public static int txt_gas = 2131231344;

    public static int txt_gas_max_score = 2131231345;

    public static int txt_gas_score = 2131231346;

    public static int txt_gas_score_condition = 2131231347;

    public static int txt_gases = 2131231348;

    public static int txt_hum = 2131231349;

    public static int txt_hum_floors_header = 2131231350;

    public static int txt_hum_unit = 2131231351;

    public static int txt_hum_unit_floors_header = 2131231352;

    public static int txt_hum_value = 2131231353;

    public static int txt_last_updated = 2131231354;

    public static int txt_light = 2131231355;

    public static int txt_light_unit = 2131231356;

    public static int txt_light_value = 2131231357;

    public static int txt_location = 2131231358;

    public static int txt_location_name = 2131231359;

    public static int txt_max_range = 2131231360;

    public static int txt_max_temp_value = 2131231361;

    public static int txt_min_range = 2131231362;

    public static int txt_min_temp_value = 2131231363;

    public static int txt_n95_mask = 2131231364;

    public static int txt_noise = 2131231365;

    public static int txt_noise_value = 2131231366;

    public static int txt_particulate_matter = 2131231367;

    public static int txt_playlist = 2131231368;

    public static int txt_playlist_value = 2131231369;

    public static int txt_pm10_score_condition = 2131231370;

    public static int txt_pm10_unit = 2131231371;

    public static int txt_pm10_value = 2131231372;

    public static int txt_pm1_score_condition = 2131231373;

    public static int txt_pm1_unit = 2131231374;

    public static int txt_pm1_value = 2131231375;

    public static int txt_pm25 = 2131231376;

    public static int txt_pm25_floors_header = 2131231377;

    public static int txt_pm25_score_condition = 2131231378;

    public static int txt_pm25_summary = 2131231379;

    public static int txt_pm25_unit = 2131231380;

    public static int txt_pm25_unit_floors_header = 2131231381;

    public static int txt_pm25_value = 2131231382;

    public static int txt_rainfall = 2131231383;

    public static int txt_rainfall_unit = 2131231384;

    public static int txt_rainfall_value = 2131231385;

    public static int txt_serial_number = 2131231386;

    public static int txt_serial_number_value = 2131231387;

    public static int txt_slide = 2131231388;

    public static int txt_slide_number = 2131231389;

    public static int txt_slide_number_value = 2131231390;

    public static int txt_slide_value = 2131231391;

    public static int txt_solar_irradiance = 2131231392;

    public static int txt_solar_irradiance_unit = 2131231393;

    public static int txt_solar_irradiance_value = 2131231394;

    public static int txt_something_went_wrong = 2131231395;

    public static int txt_temp = 2131231396;

    public static int txt_temp_floors_header = 2131231397;

    public static int txt_temp_unit = 2131231398;

    public static int txt_temp_unit_floors_header = 2131231399;

    public static int txt_temp_value = 2131231400;

    public static int txt_troubleshoot = 2131231401;

    public static int txt_umbrella_value = 2131231402;

    public static int txt_uv_index = 2131231403;

    public static int txt_uv_index_value = 2131231404;

    public static int txt_weather = 2131231405;

    public static int txt_weather_condition = 2131231406;

    public static int txt_wind_cardinal_directions = 2131231407;

    public static int txt_wind_direction_value = 2131231408;

    public static int txt_wind_speed_unit = 2131231409;

    public static int txt_wind_speed_value = 2131231410;

    public static int underline_date = 2131231412;

    public static int view_pager_playlist = 2131231420;

    private id() {}
  }

  public static final class layout {

    public static int activity_main = 2131427356;

    public static int activity_play_list = 2131427357;

    public static int fragment_all_indoor_widget = 2131427374;

    public static int fragment_aqi_single_outdoor_widget = 2131427375;

    public static int fragment_helper_widget = 2131427376;

    public static int fragment_outdoor_aqi_and_weather = 2131427377;

    public static int fragment_slide = 2131427378;

    public static int item_floor_all_indoor_widget = 2131427381;

    public static int item_gas_aqi_single_outdoor_widget = 2131427382;

    public static int item_parameter_range_aqi_single_outdoor_widget = 2131427383;

    public static int item_parameter_range_outdoor_aqi_and_weather_widget = 2131427384;

    public static int item_weather_forecast = 2131427385;

    private layout() {}
  }

  public static final class mipmap {

    public static int ic_aqi = 2131558400;

    public static int ic_aqi_foreground = 2131558401;

    public static int ic_aqi_round = 2131558402;

    public static int ic_launcher = 2131558403;

    public static int ic_launcher_round = 2131558404;

    private mipmap() {}
  }

  public static final class raw {

    public static int ic_smiley_good = 2131689474;

    public static int ic_weather_rain = 2131689475;

    public static int ic_weather_thunderstorm = 2131689476;

    public static int noise = 2131689477;

    public static int uv = 2131689478;

    public static int weather_json_1 = 2131689479;

    public static int weather_json_10 = 2131689480;

    public static int weather_json_11 = 2131689481;

    public static int weather_json_12 = 2131689482;

    public static int weather_json_13 = 2131689483;

    public static int weather_json_14 = 2131689484;

    public static int weather_json_3 = 2131689485;

    public static int weather_json_4 = 2131689486;

    public static int weather_json_5 = 2131689487;

    public static int weather_json_6 = 2131689488;

    public static int weather_json_7 = 2131689489;

    public static int weather_json_8 = 2131689490;

    public static int weather_json_9 = 2131689491;

    public static int windmill = 2131689492;

    private raw() {}
  }

  public static final class string {

    public static int _3_50_pm = 2131755008;

    public static int air_quality_index = 2131755036;

    public static int air_quality_is = 2131755037;

    public static int app_name = 2131755039;

    public static int aqi = 2131755041;

    public static int aqi_standard_in = 2131755042;

    public static int aqi_standard_us = 2131755043;

    public static int aqi_us = 2131755044;

    public static int avg_indoor_air_quality = 2131755045;

    public static int bad = 2131755046;

    public static int breathable = 2131755053;

    public static int celcius_with_brackets = 2131755061;

    public static int city_id = 2131755065;

    public static int clothing = 2131755069;

    public static int co2 = 2131755070;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131755071;

    public static int country_id = 2131755073;

    public static int currently_sunny = 2131755074;

    public static int dark_clouds_with_thunder = 2131755075;

    public static int degree_celcius = 2131755078;

    public static int densely_clouded_with_water = 2131755079;

    public static int device = 2131755080;

    public static int dummy_aqi = 2131755082;

    public static int dummy_hour = 2131755083;

    public static int dummy_max_temp = 2131755084;

    public static int dummy_temp = 2131755085;

    public static int east = 2131755086;

    public static int east_north_east = 2131755087;

    public static int east_south_east = 2131755088;

    public static int enter_serial_number_desc = 2131755089;

    public static int fair = 2131755095;

    public static int feels_like = 2131755096;

    public static int floor = 2131755097;

    public static int font_ibm_plex_sans_condensed_medium = 2131755098;

    public static int font_ibm_plex_sans_condensed_regular = 2131755099;

    public static int font_ibm_plex_sans_condensed_semiBold = 2131755100;

    public static int font_kanit_extraLight = 2131755101;

    public static int font_kanit_light = 2131755102;

    public static int font_kanit_regular = 2131755103;

    public static int font_manrope_bold = 2131755104;

    public static int font_manrope_extraBold = 2131755105;

    public static int font_manrope_light = 2131755106;

    public static int font_manrope_medium = 2131755107;

    public static int font_manrope_regular = 2131755108;

    public static int font_manrope_semiBold = 2131755109;

    public static int font_nunito_sans_black = 2131755110;

    public static int font_nunito_sans_bold = 2131755111;

    public static int font_nunito_sans_extraBold = 2131755112;

    public static int font_nunito_sans_italic = 2131755113;

    public static int font_nunito_sans_light = 2131755114;

    public static int font_nunito_sans_medium = 2131755115;

    public static int font_nunito_sans_regular = 2131755116;

    public static int font_nunito_sans_semiBold = 2131755117;

    public static int font_nunito_sans_semiBoldItalic = 2131755118;

    public static int gases = 2131755119;

    public static int gcm_defaultSenderId = 2131755120;

    public static int good = 2131755121;

    public static int google_api_key = 2131755122;

    public static int google_app_id = 2131755123;

    public static int google_crash_reporting_api_key = 2131755124;

    public static int google_storage_bucket = 2131755125;

    public static int hazardous = 2131755126;

    public static int heavy_snowfall = 2131755127;

    public static int hello_blank_fragment = 2131755128;

    public static int hum = 2131755130;

    public static int humidity = 2131755131;

    public static int last_updated = 2131755136;

    public static int layering_must = 2131755137;

    public static int light = 2131755138;

    public static int light_jacket = 2131755139;

    public static int location_id = 2131755140;

    public static int lorem_ipsum = 2131755141;

    public static int lux = 2131755142;

    public static int making_it_acceptable = 2131755216;

    public static int making_it_healthy_and_safe = 2131755217;

    public static int making_it_unsafe = 2131755218;

    public static int max = 2131755241;

    public static int min = 2131755242;

    public static int mixture_of_rain_snow = 2131755243;

    public static int more_layered = 2131755244;

    public static int must = 2131755307;

    public static int n95_mask = 2131755308;

    public static int na = 2131755309;

    public static int needed = 2131755311;

    public static int new_delhi = 2131755312;

    public static int no_clouds_in_the_sky = 2131755313;

    public static int no_internet = 2131755314;

    public static int no_need = 2131755315;

    public static int noise = 2131755316;

    public static int north = 2131755317;

    public static int north_east = 2131755318;

    public static int north_north_east = 2131755319;

    public static int north_north_west = 2131755320;

    public static int north_west = 2131755321;

    public static int out_of_10 = 2131755323;

    public static int particulate_matter_pm = 2131755324;

    public static int percentage = 2131755330;

    public static int percentage_with_brackets = 2131755331;

    public static int placeholder = 2131755332;

    public static int playlist_with_colon = 2131755333;

    public static int please_connect_to_the_internet = 2131755334;

    public static int pm1 = 2131755335;

    public static int pm10 = 2131755336;

    public static int pm25 = 2131755337;

    public static int pm_unit = 2131755338;

    public static int pm_unit_with_brackets = 2131755339;

    public static int ppb = 2131755340;

    public static int ppm = 2131755341;

    public static int ppm_with_brackets = 2131755342;

    public static int prana_sense = 2131755343;

    public static int project_id = 2131755344;

    public static int rain_expected = 2131755345;

    public static int rain_with_thunderstorm = 2131755346;

    public static int rainfall = 2131755347;

    public static int range1 = 2131755348;

    public static int range2 = 2131755349;

    public static int range3 = 2131755350;

    public static int range4 = 2131755351;

    public static int range5 = 2131755352;

    public static int range6 = 2131755353;

    public static int recommended = 2131755356;

    public static int sendevid_aqi_in = 2131755362;

    public static int sendevid_aqi_us = 2131755363;

    public static int sendevid_co = 2131755364;

    public static int sendevid_co_ppb = 2131755365;

    public static int sendevid_co_ppm = 2131755366;

    public static int sendevid_co_ugm3 = 2131755367;

    public static int sendevid_dew = 2131755368;

    public static int sendevid_hum = 2131755369;

    public static int sendevid_no2 = 2131755370;

    public static int sendevid_no2_ppb = 2131755371;

    public static int sendevid_no2_ppm = 2131755372;

    public static int sendevid_no2_ugm3 = 2131755373;

    public static int sendevid_noise = 2131755374;

    public static int sendevid_o3 = 2131755375;

    public static int sendevid_o3_ppb = 2131755376;

    public static int sendevid_o3_ppm = 2131755377;

    public static int sendevid_o3_ugm3 = 2131755378;

    public static int sendevid_pm1 = 2131755379;

    public static int sendevid_pm10 = 2131755380;

    public static int sendevid_pm25 = 2131755381;

    public static int sendevid_pressure = 2131755382;

    public static int sendevid_so2 = 2131755383;

    public static int sendevid_so2_ppb = 2131755384;

    public static int sendevid_so2_ppm = 2131755385;

    public static int sendevid_so2_ugm3 = 2131755386;

    public static int sendevid_temp = 2131755387;

    public static int serial_number = 2131755388;

    public static int serial_number_already_taken_matcher = 2131755389;

    public static int slide_number_with_colon = 2131755392;

    public static int slide_with_colon = 2131755393;

    public static int small_frozen_ice = 2131755394;

    public static int snowflakes_are_falling = 2131755395;

    public static int so_should_take_precautions = 2131755396;

    public static int so_stay_cautious = 2131755397;

    public static int solar_irradiance = 2131755398;

    public static int something_went_wrong = 2131755399;

    public static int south = 2131755400;

    public static int south_east = 2131755401;

    public static int south_south_east = 2131755402;

    public static int south_south_west = 2131755403;

    public static int south_west = 2131755404;

    public static int state_id = 2131755406;

    public static int sunny = 2131755410;

    public static int temp = 2131755413;

    public static int temp_unit_celcius = 2131755414;

    public static int temp_unit_fahrenheit = 2131755415;

    public static int temperature = 2131755416;

    public static int the_sky_is_clear = 2131755418;

    public static int the_sky_is_covered_clouds = 2131755419;

    public static int thick_layer_of_grey_clouds = 2131755420;

    public static int thin_layer_of_moisture = 2131755421;

    public static int thurdsday_feb_27 = 2131755422;

    public static int troubleshoot = 2131755425;

    public static int tvoc = 2131755426;

    public static int umbrella = 2131755427;

    public static int uv_index = 2131755428;

    public static int very_light_rain = 2131755429;

    public static int water_droplets_are_falling = 2131755430;

    public static int weather = 2131755431;

    public static int weather_data = 2131755432;

    public static int west = 2131755433;

    public static int west_north_west = 2131755434;

    public static int west_south_west = 2131755435;

    public static int which_is_considered_acceptable = 2131755436;

    public static int which_is_considered_safe = 2131755437;

    public static int which_is_considered_unsafe = 2131755438;

    public static int which_is_considered_unsafe_for_population = 2131755439;

    public static int wind_direction = 2131755440;

    public static int wind_speed = 2131755441;

    public static int zero = 2131755442;

    private string() {}
  }

  public static final class style {

    public static int Base_Theme_VerticalDisplayApplication = 2131820664;

    public static int Theme_VerticalDisplayApplication = 2131821178;

    private style() {}
  }

  public static final class styleable {

    public static int[] AQISpeedometerGauge = {R.attr.percentOfScreenSpeedometerHeight, R.attr.percentOfScreenSpeedometerWidth};

    public static int AQISpeedometerGauge_percentOfScreenSpeedometerHeight = 0;

    public static int AQISpeedometerGauge_percentOfScreenSpeedometerWidth = 1;

    public static int[] CompassView = {R.attr.percentOfScreenCompassHeight, R.attr.percentOfScreenCompassWidth};

    public static int CompassView_percentOfScreenCompassHeight = 0;

    public static int CompassView_percentOfScreenCompassWidth = 1;

    public static int[] DynamicSizeContainerViewGroup = {R.attr.ignoreHeightPercentage, R.attr.ignoreWidthPercentage, R.attr.isParentContainer, R.attr.percentOfScreenContainerHeight, R.attr.percentOfScreenContainerWidth};

    public static int DynamicSizeContainerViewGroup_ignoreHeightPercentage = 0;

    public static int DynamicSizeContainerViewGroup_ignoreWidthPercentage = 1;

    public static int DynamicSizeContainerViewGroup_isParentContainer = 2;

    public static int DynamicSizeContainerViewGroup_percentOfScreenContainerHeight = 3;

    public static int DynamicSizeContainerViewGroup_percentOfScreenContainerWidth = 4;

    public static int[] DynamicSizeImageView = {R.attr.isParentImage, R.attr.percentOfScreenImage, R.attr.percentOfScreenImageHeight};

    public static int DynamicSizeImageView_isParentImage = 0;

    public static int DynamicSizeImageView_percentOfScreenImage = 1;

    public static int DynamicSizeImageView_percentOfScreenImageHeight = 2;

    public static int[] DynamicSizeLottieAnimationView = {R.attr.isParentLottie, R.attr.percentOfScreenLottie, R.attr.percentOfScreenLottieHeight};

    public static int DynamicSizeLottieAnimationView_isParentLottie = 0;

    public static int DynamicSizeLottieAnimationView_percentOfScreenLottie = 1;

    public static int DynamicSizeLottieAnimationView_percentOfScreenLottieHeight = 2;

    public static int[] DynamicSizeTextView = {R.attr.isParent, R.attr.marginPercentBottom, R.attr.marginPercentLeft, R.attr.marginPercentRight, R.attr.marginPercentTop, R.attr.percentOfScreen, R.attr.widthOffsetFactor};

    public static int DynamicSizeTextView_isParent = 0;

    public static int DynamicSizeTextView_marginPercentBottom = 1;

    public static int DynamicSizeTextView_marginPercentLeft = 2;

    public static int DynamicSizeTextView_marginPercentRight = 3;

    public static int DynamicSizeTextView_marginPercentTop = 4;

    public static int DynamicSizeTextView_percentOfScreen = 5;

    public static int DynamicSizeTextView_widthOffsetFactor = 6;

    private styleable() {}
  }

  public static final class xml {

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    public static int file_provider_paths = 2131951618;

    public static int font_certs = 2131951619;

    private xml() {}
  }
}
