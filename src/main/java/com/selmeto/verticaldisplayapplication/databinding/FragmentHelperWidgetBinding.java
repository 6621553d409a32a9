/*
 * Wraps the fragment_helper_widget layout and exposes its root ConstraintLayout plus sixteen
 * required children: two plain View dividers, four Guidelines, one DynamicSizeImageView and nine
 * DynamicSizeTextViews. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up every child by resource ID in field order and calls the private constructor only when
 * all are found; a missing child aborts with a NullPointerException naming its ID. All fields are
 * final and set once, so a binding always reflects the view tree it was built from.
 */
package com.selmeto.verticaldisplayapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmeto.verticaldisplayapplication.R;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeImageView;
import com.selmeto.verticaldisplayapplication.utils.custom_views.DynamicSizeTextView;

public final class FragmentHelperWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API for the two dividers.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Guidelines are ConstraintLayout helpers that other children are positioned against; they are
   * looked up like any other child and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineHorizontalBgCircle;

  @NonNull
  public final Guideline guidelineHorizontalTop;

  @NonNull
  public final Guideline guidelineVertical1;

  @NonNull
  public final Guideline guidelineVertical2;

  /**
   * The only image child; like the text views it uses the DynamicSize custom view type, not the
   * platform ImageView.
   */
  @NonNull
  public final DynamicSizeImageView imgBgCircle;

  /**
   * The nine text fields are each bound once in bind and, being final, never reassigned for the
   * life of the binding.
   */
  @NonNull
  public final DynamicSizeTextView txtErrorSummary;

  @NonNull
  public final DynamicSizeTextView txtPlaylist;

  @NonNull
  public final DynamicSizeTextView txtPlaylistValue;

  @NonNull
  public final DynamicSizeTextView txtSlide;

  @NonNull
  public final DynamicSizeTextView txtSlideNumber;

  @NonNull
  public final DynamicSizeTextView txtSlideNumberValue;

  @NonNull
  public final DynamicSizeTextView txtSlideValue;

  @NonNull
  public final DynamicSizeTextView txtSomethingWentWrong;

  @NonNull
  public final DynamicSizeTextView txtTroubleshoot;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the call in bind when fields are added or removed.
   */
  private FragmentHelperWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull Guideline guidelineHorizontalBgCircle, @NonNull Guideline guidelineHorizontalTop,
      @NonNull Guideline guidelineVertical1, @NonNull Guideline guidelineVertical2,
      @NonNull DynamicSizeImageView imgBgCircle, @NonNull DynamicSizeTextView txtErrorSummary,
      @NonNull DynamicSizeTextView txtPlaylist, @NonNull DynamicSizeTextView txtPlaylistValue,
      @NonNull DynamicSizeTextView txtSlide, @NonNull DynamicSizeTextView txtSlideNumber,
      @NonNull DynamicSizeTextView txtSlideNumberValue,
      @NonNull DynamicSizeTextView txtSlideValue,
      @NonNull DynamicSizeTextView txtSomethingWentWrong,
      @NonNull DynamicSizeTextView txtTroubleshoot) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guidelineHorizontalBgCircle = guidelineHorizontalBgCircle;
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.guidelineVertical1 = guidelineVertical1;
    this.guidelineVertical2 = guidelineVertical2;
    this.imgBgCircle = imgBgCircle;
    this.txtErrorSummary = txtErrorSummary;
    this.txtPlaylist = txtPlaylist;
    this.txtPlaylistValue = txtPlaylistValue;
    this.txtSlide = txtSlide;
    this.txtSlideNumber = txtSlideNumber;
    this.txtSlideNumberValue = txtSlideNumberValue;
    this.txtSlideValue = txtSlideValue;
    this.txtSomethingWentWrong = txtSomethingWentWrong;
    this.txtTroubleshoot = txtTroubleshoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout_ attributes on the root element are not applied until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_helper_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperWidgetBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if divider_2 and txt_slide are both absent, only
      // divider_2 is reported.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Guideline lookups are checked just like visible views, so removing a guideline from the
      // layout makes every bind call throw.
      id = R.id.guideline_horizontal_bg_circle;
      Guideline guidelineHorizontalBgCircle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalBgCircle == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_top;
      Guideline guidelineHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalTop == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_1;
      Guideline guidelineVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical1 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_2;
      Guideline guidelineVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical2 == null) {
        break missingId;
      }

      id = R.id.img_bg_circle;
      DynamicSizeImageView imgBgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgBgCircle == null) {
        break missingId;
      }

      id = R.id.txt_error_summary;
      DynamicSizeTextView txtErrorSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorSummary == null) {
        break missingId;
      }

      id = R.id.txt_playlist;
      DynamicSizeTextView txtPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylist == null) {
        break missingId;
      }

      id = R.id.txt_playlist_value;
      DynamicSizeTextView txtPlaylistValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylistValue == null) {
        break missingId;
      }

      id = R.id.txt_slide;
      DynamicSizeTextView txtSlide = ViewBindings.findChildViewById(rootView, id);
      if (txtSlide == null) {
        break missingId;
      }

      id = R.id.txt_slide_number;
      DynamicSizeTextView txtSlideNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideNumber == null) {
        break missingId;
      }

      id = R.id.txt_slide_number_value;
      DynamicSizeTextView txtSlideNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideNumberValue == null) {
        break missingId;
      }

      id = R.id.txt_slide_value;
      DynamicSizeTextView txtSlideValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSlideValue == null) {
        break missingId;
      }

      id = R.id.txt_something_went_wrong;
      DynamicSizeTextView txtSomethingWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (txtSomethingWentWrong == null) {
        break missingId;
      }

      id = R.id.txt_troubleshoot;
      DynamicSizeTextView txtTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (txtTroubleshoot == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentHelperWidgetBinding((ConstraintLayout) rootView, divider1, divider2,
          guidelineHorizontalBgCircle, guidelineHorizontalTop, guidelineVertical1,
          guidelineVertical2, imgBgCircle, txtErrorSummary, txtPlaylist, txtPlaylistValue,
          txtSlide, txtSlideNumber, txtSlideNumberValue, txtSlideValue, txtSomethingWentWrong,
          txtTroubleshoot);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
