/*
 * Binds the search_activity_main_cam layout, whose root is a ScrollView containing two Buttons and
 * a LinearLayout with ID activity_main. Both inflate overloads hand the inflated root to bind.
 * bind finds these three views by ID beneath it and constructs the binding, or throws naming the
 * first missing ID.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

/**
 * Search_activity_main_cam.xml
 */
public final class SearchActivityMainCamBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button accurateBasicButton;

  /**
   * Found by ID beneath the root, so it is a descendant of the ScrollView, not the root itself;
   * getRoot returns the ScrollView.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button generalBasicButton;

  private SearchActivityMainCamBinding(@NonNull ScrollView rootView,
      @NonNull Button accurateBasicButton, @NonNull LinearLayout activityMain,
      @NonNull Button generalBasicButton) {
    this.rootView = rootView;
    this.accurateBasicButton = accurateBasicButton;
    this.activityMain = activityMain;
    this.generalBasicButton = generalBasicButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMainCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityMainCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is the addView call below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_activity_main_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMainCamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Lookups run in the order accurate_basic_button, activity_main, general_basic_button and stop
    // at the first null, which is the ID reported.
    missingId: {
      id = R.id.accurate_basic_button;
      Button accurateBasicButton = rootView.findViewById(id);
      if (accurateBasicButton == null) {
        break missingId;
      }

      id = R.id.activity_main;
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.general_basic_button;
      Button generalBasicButton = rootView.findViewById(id);
      if (generalBasicButton == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException.
      return new SearchActivityMainCamBinding((ScrollView) rootView, accurateBasicButton,
          activityMain, generalBasicButton);
    }
    // For example, a missing general_basic_button yields
    // "com.belvevan.study:id/general_basic_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
