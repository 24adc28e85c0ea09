/*
 * Binds class_add_course_item, a LinearLayout holding four EditText inputs: etCourseName,
 * etStartWeek, etEndWeek and etTeacherName. bind looks each one up in the inflated tree and
 * constructs the binding only when all four exist. The field names overlap those of
 * ClassActivityUpdateCourseBinding, but this binding is independent and searches only its own
 * layout.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ClassAddCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCourseName;

  @NonNull
  public final EditText etEndWeek;

  @NonNull
  public final EditText etStartWeek;

  @NonNull
  public final EditText etTeacherName;

  private ClassAddCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCourseName, @NonNull EditText etEndWeek, @NonNull EditText etStartWeek,
      @NonNull EditText etTeacherName) {
    this.rootView = rootView;
    this.etCourseName = etCourseName;
    this.etEndWeek = etEndWeek;
    this.etStartWeek = etStartWeek;
    this.etTeacherName = etTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassAddCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root the parent's layout parameters while
   * the caller decides when to add it. Passing true adds it at once through addView.
   */
  @NonNull
  public static ClassAddCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_add_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassAddCourseItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are resolved against the whole subtree of rootView, so a matching id anywhere below
      // the root counts. If ids are duplicated, findViewById returns the first match it finds.
      id = R.id.etCourseName;
      EditText etCourseName = rootView.findViewById(id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.etEndWeek;
      EditText etEndWeek = rootView.findViewById(id);
      if (etEndWeek == null) {
        break missingId;
      }

      id = R.id.etStartWeek;
      EditText etStartWeek = rootView.findViewById(id);
      if (etStartWeek == null) {
        break missingId;
      }

      id = R.id.etTeacherName;
      EditText etTeacherName = rootView.findViewById(id);
      if (etTeacherName == null) {
        break missingId;
      }

      return new ClassAddCourseItemBinding((LinearLayout) rootView, etCourseName, etEndWeek,
          etStartWeek, etTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
