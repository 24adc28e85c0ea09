/*
 * Binds class_lession_item, a LinearLayout holding the ImageView ivDel and four TextViews:
 * tvClassroom, tvDay, tvSection and tvWeekType. It uses the same R.id constants for tvClassroom,
 * tvDay and tvSection as ClassAddLessonItemBinding but types them as TextView instead of EditText.
 * Each binding resolves ids only within its own inflated root, so the two do not clash. bind finds
 * all five views before the constructor runs.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ClassLessionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvClassroom;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvWeekType;

  private ClassLessionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvClassroom, @NonNull TextView tvDay, @NonNull TextView tvSection,
      @NonNull TextView tvWeekType) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvClassroom = tvClassroom;
    this.tvDay = tvDay;
    this.tvSection = tvSection;
    this.tvWeekType = tvWeekType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height are not turned into layout
   * parameters, so the view must get them when it is added somewhere.
   */
  @NonNull
  public static ClassLessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassLessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_lession_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassLessionItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // ivDel is searched first, so a layout missing both ivDel and tvWeekType reports ivDel.
      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvClassroom;
      TextView tvClassroom = rootView.findViewById(id);
      if (tvClassroom == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvWeekType;
      TextView tvWeekType = rootView.findViewById(id);
      if (tvWeekType == null) {
        break missingId;
      }

      return new ClassLessionItemBinding((LinearLayout) rootView, ivDel, tvClassroom, tvDay,
          tvSection, tvWeekType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
