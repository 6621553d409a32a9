/*
 * Wraps the activity_play_list layout, exposing its root ConstraintLayout and its one required
 * ViewPager2. The inflate overloads inflate the layout and pass the root to bind. If the pager is
 * absent, bind throws a NullPointerException that names the resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selmeto.verticaldisplayapplication.R;

public final class ActivityPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerPlaylist;

  private ActivityPlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPagerPlaylist) {
    this.rootView = rootView;
    this.viewPagerPlaylist = viewPagerPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayListBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past this block with id set to the missing view's ID,
    // which is then turned into its resource name for the message.
    missingId: {
      id = R.id.view_pager_playlist;
      ViewPager2 viewPagerPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlaylist == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityPlayListBinding((ConstraintLayout) rootView, viewPagerPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
