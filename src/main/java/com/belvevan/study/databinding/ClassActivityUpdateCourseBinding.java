/*
 * Binds class_activity_update_course: two TextViews named btnAddCourse and btnSave, four EditText
 * inputs, the ivArrowLeft image, the lvLesson list and the tvCourseName text, all under a
 * LinearLayout root. bind resolves these nine children one by one and only then calls the private
 * constructor, so a binding never holds a null field. Callers take the root from getRoot and reach
 * the inputs through the public fields.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ClassActivityUpdateCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAddCourse and btnSave are typed TextView, matching the class the layout gives them. If the
   * layout changes them to an unrelated class, the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnAddCourse;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etCourseName;

  @NonNull
  public final EditText etEndWeek;

  @NonNull
  public final EditText etStartWeek;

  @NonNull
  public final EditText etTeacherName;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ListView lvLesson;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null. The
   * parameter order must match the call at the end of bind, because several arguments share a type
   * and a swap would still compile.
   */
  private ClassActivityUpdateCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddCourse, @NonNull TextView btnSave, @NonNull EditText etCourseName,
      @NonNull EditText etEndWeek, @NonNull EditText etStartWeek, @NonNull EditText etTeacherName,
      @NonNull ImageView ivArrowLeft, @NonNull ListView lvLesson, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.btnAddCourse = btnAddCourse;
    this.btnSave = btnSave;
    this.etCourseName = etCourseName;
    this.etEndWeek = etEndWeek;
    this.etStartWeek = etStartWeek;
    this.etTeacherName = etTeacherName;
    this.ivArrowLeft = ivArrowLeft;
    this.lvLesson = lvLesson;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityUpdateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityUpdateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_activity_update_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityUpdateCourseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The nine lookups are checked in field order. Because the four EditText fields share a type,
    // only the id constants tell them apart; for example, etEndWeek is found by R.id.etEndWeek
    // even though it is declared before etStartWeek.
    missingId: {
      id = R.id.btnAddCourse;
      TextView btnAddCourse = rootView.findViewById(id);
      if (btnAddCourse == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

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

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.lvLesson;
      ListView lvLesson = rootView.findViewById(id);
      if (lvLesson == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      return new ClassActivityUpdateCourseBinding((LinearLayout) rootView, btnAddCourse, btnSave,
          etCourseName, etEndWeek, etStartWeek, etTeacherName, ivArrowLeft, lvLesson, tvCourseName);
    }
    // Reached only through a break, with id still set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
