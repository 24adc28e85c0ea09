/*
 * Binds class_add_lesson_item: a RadioGroup, three RadioButtons and three EditText fields named
 * tvClassroom, tvDay and tvSection, all under a LinearLayout root. bind fetches all seven children
 * by id and stores them, so the group and each button can be reached separately. Construction
 * happens only through bind, after every lookup succeeds.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ClassAddLessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbDoubleWeek;

  @NonNull
  public final RadioButton rbNormalWeek;

  @NonNull
  public final RadioButton rbSingleWeek;

  /**
   * rgWeekType is looked up independently of the three buttons, and bind does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgWeekType;

  /**
   * Typed EditText although it carries a tv prefix; the type comes from the layout, and getText
   * returns an Editable.
   */
  @NonNull
  public final EditText tvClassroom;

  @NonNull
  public final EditText tvDay;

  @NonNull
  public final EditText tvSection;

  private ClassAddLessonItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbDoubleWeek, @NonNull RadioButton rbNormalWeek,
      @NonNull RadioButton rbSingleWeek, @NonNull RadioGroup rgWeekType,
      @NonNull EditText tvClassroom, @NonNull EditText tvDay, @NonNull EditText tvSection) {
    this.rootView = rootView;
    this.rbDoubleWeek = rbDoubleWeek;
    this.rbNormalWeek = rbNormalWeek;
    this.rbSingleWeek = rbSingleWeek;
    this.rgWeekType = rgWeekType;
    this.tvClassroom = tvClassroom;
    this.tvDay = tvDay;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAddLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassAddLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_add_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAddLessonItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Seven lookups run in field order. If rbDoubleWeek is found but rbNormalWeek is missing,
      // the block breaks with id equal to R.id.rbNormalWeek, and the later five views are never
      // searched.
      id = R.id.rbDoubleWeek;
      RadioButton rbDoubleWeek = rootView.findViewById(id);
      if (rbDoubleWeek == null) {
        break missingId;
      }

      id = R.id.rbNormalWeek;
      RadioButton rbNormalWeek = rootView.findViewById(id);
      if (rbNormalWeek == null) {
        break missingId;
      }

      id = R.id.rbSingleWeek;
      RadioButton rbSingleWeek = rootView.findViewById(id);
      if (rbSingleWeek == null) {
        break missingId;
      }

      id = R.id.rgWeekType;
      RadioGroup rgWeekType = rootView.findViewById(id);
      if (rgWeekType == null) {
        break missingId;
      }

      id = R.id.tvClassroom;
      EditText tvClassroom = rootView.findViewById(id);
      if (tvClassroom == null) {
        break missingId;
      }

      id = R.id.tvDay;
      EditText tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSection;
      EditText tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Three RadioButtons and three EditTexts share
      // types, so a swapped pair would compile and bind the wrong view.
      return new ClassAddLessonItemBinding((LinearLayout) rootView, rbDoubleWeek, rbNormalWeek,
          rbSingleWeek, rgWeekType, tvClassroom, tvDay, tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
