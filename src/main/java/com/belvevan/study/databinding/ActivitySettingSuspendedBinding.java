/*
 * Binds the activity_setting_suspended layout, which has a LinearLayout root, to its one required
 * ImageButton. inflate builds the tree and hands the root to bind, which returns a holder only if
 * that button is found.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ActivitySettingSuspendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aClickBtnGoback;

  private ActivitySettingSuspendedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aClickBtnGoback) {
    this.rootView = rootView;
    this.aClickBtnGoback = aClickBtnGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sizes the root against parent without attaching it. addView then attaches it
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSuspendedBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.a_click_btn_goback;
      // Searches the root and its descendants. A view with this id but another class throws
      // ClassCastException here.
      ImageButton aClickBtnGoback = rootView.findViewById(id);
      if (aClickBtnGoback == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingSuspendedBinding((LinearLayout) rootView, aClickBtnGoback);
    }
    // The only way here is a failed lookup, so the message always names a_click_btn_goback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
