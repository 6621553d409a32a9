/*
 * Binds the item_gas_aqi_single_outdoor_widget layout to typed, final fields for its root and nine
 * child views. The inflate overloads build the tree and hand it to bind. bind looks up each child
 * in a fixed order and builds an instance only when all are present, otherwise it throws with the
 * missing id's name. As in the other root-cast bindings, the root is stored both as rootView and
 * as the public container field.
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

public final class ItemGasAqiSingleOutdoorWidgetBinding implements ViewBinding {
  /**
   * Same object as container. bind passes the root for both.
   */
  @NonNull
  private final DynamicSizeContainerViewGroup rootView;

  @NonNull
  public final DynamicSizeContainerViewGroup container;

  @NonNull
  public final DynamicSizeContainerViewGroup containerInner;

  @NonNull
  public final DynamicSizeContainerViewGroup containerInnerGas;

  /**
   * Plain View type, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DynamicSizeImageView imgGas;

  @NonNull
  public final DynamicSizeTextView txtGas;

  @NonNull
  public final DynamicSizeTextView txtGasMaxScore;

  @NonNull
  public final DynamicSizeTextView txtGasScore;

  @NonNull
  public final DynamicSizeTextView txtGasScoreCondition;

  /**
   * Reached only through bind, after every argument was checked against null.
   */
  private ItemGasAqiSingleOutdoorWidgetBinding(@NonNull DynamicSizeContainerViewGroup rootView,
      @NonNull DynamicSizeContainerViewGroup container,
      @NonNull DynamicSizeContainerViewGroup containerInner,
      @NonNull DynamicSizeContainerViewGroup containerInnerGas, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull DynamicSizeImageView imgGas,
      @NonNull DynamicSizeTextView txtGas, @NonNull DynamicSizeTextView txtGasMaxScore,
      @NonNull DynamicSizeTextView txtGasScore, @NonNull DynamicSizeTextView txtGasScoreCondition) {
    this.rootView = rootView;
    this.container = container;
    this.containerInner = containerInner;
    this.containerInnerGas = containerInnerGas;
    this.divider = divider;
    this.guideline = guideline;
    this.imgGas = imgGas;
    this.txtGas = txtGas;
    this.txtGasMaxScore = txtGasMaxScore;
    this.txtGasScore = txtGasScore;
    this.txtGasScoreCondition = txtGasScoreCondition;
  }

  @Override
  @NonNull
  public DynamicSizeContainerViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGasAqiSingleOutdoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGasAqiSingleOutdoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so root is the inflated layout's root and not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gas_aqi_single_outdoor_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGasAqiSingleOutdoorWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so a break from this block leaves the missing
    // view's id for the message below.
    missingId: {
      // Casting first makes a wrong root type fail with ClassCastException before any child is
      // searched.
      DynamicSizeContainerViewGroup container = (DynamicSizeContainerViewGroup) rootView;

      id = R.id.container_inner;
      // The search covers only views beneath rootView. A match of another class throws
      // ClassCastException at this assignment rather than counting as missing.
      DynamicSizeContainerViewGroup containerInner = ViewBindings.findChildViewById(rootView, id);
      if (containerInner == null) {
        break missingId;
      }

      id = R.id.container_inner_gas;
      DynamicSizeContainerViewGroup containerInnerGas = ViewBindings.findChildViewById(rootView, id);
      if (containerInnerGas == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // R.id.guideline is a single shared name, so the first view carrying it under the root is
      // the one bound.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_gas;
      DynamicSizeImageView imgGas = ViewBindings.findChildViewById(rootView, id);
      if (imgGas == null) {
        break missingId;
      }

      id = R.id.txt_gas;
      DynamicSizeTextView txtGas = ViewBindings.findChildViewById(rootView, id);
      if (txtGas == null) {
        break missingId;
      }

      id = R.id.txt_gas_max_score;
      DynamicSizeTextView txtGasMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGasMaxScore == null) {
        break missingId;
      }

      id = R.id.txt_gas_score;
      DynamicSizeTextView txtGasScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGasScore == null) {
        break missingId;
      }

      id = R.id.txt_gas_score_condition;
      DynamicSizeTextView txtGasScoreCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtGasScoreCondition == null) {
        break missingId;
      }

      // All nine children were found, so every field of the new instance is non-null.
      return new ItemGasAqiSingleOutdoorWidgetBinding((DynamicSizeContainerViewGroup) rootView,
          container, containerInner, containerInnerGas, divider, guideline, imgGas, txtGas,
          txtGasMaxScore, txtGasScore, txtGasScoreCondition);
    }
    // Example: if img_gas is absent but the four earlier ids resolve, id holds R.id.img_gas and
    // the message ends with its package:id/img_gas name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
