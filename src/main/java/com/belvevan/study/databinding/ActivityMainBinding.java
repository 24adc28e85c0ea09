/*
 * Binds the activity_main layout, which has a LinearLayout root and sixteen child views, to typed
 * fields. inflate turns the layout into a view tree and passes its root to bind. bind looks up
 * each child by id in declaration order and throws at the first one that is missing. Only when all
 * sixteen are found does it build the holder, so a returned binding never has a null field. The
 * root is kept privately and exposed through getRoot.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aAboutTvNotice;

  /**
   * Several fields named as buttons are containers, such as this CardView and aMainBtnSearch,
   * which is a LinearLayout. Click handling therefore depends on whatever listener the caller
   * attaches to the container.
   */
  @NonNull
  public final CardView aMainBtnAbout;

  @NonNull
  public final ImageButton aMainBtnFeedback;

  @NonNull
  public final CardView aMainBtnHelp;

  @NonNull
  public final CardView aMainBtnImport;

  @NonNull
  public final ImageButton aMainBtnMicrophone;

  @NonNull
  public final ImageButton aMainBtnPhotography;

  @NonNull
  public final LinearLayout aMainBtnSearch;

  @NonNull
  public final ImageButton aMainBtnTodo;

  @NonNull
  public final CardView aMainBtnUser;

  @NonNull
  public final LinearLayout aMainTabCourseSchedule;

  @NonNull
  public final LinearLayout aMainTabOnlineCourse;

  @NonNull
  public final LinearLayout aMainTabQuestionBook;

  @NonNull
  public final LinearLayout aMainTabTranslation;

  @NonNull
  public final LinearLayout aMainViewSearch;

  @NonNull
  public final LinearLayout noteLayout;

  /**
   * Private and reached only from bind, after every lookup has succeeded. The parameter order, the
   * assignments, the lookups and the final constructor call must all keep the same order when a
   * view is added or removed.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView aAboutTvNotice,
      @NonNull CardView aMainBtnAbout, @NonNull ImageButton aMainBtnFeedback,
      @NonNull CardView aMainBtnHelp, @NonNull CardView aMainBtnImport,
      @NonNull ImageButton aMainBtnMicrophone, @NonNull ImageButton aMainBtnPhotography,
      @NonNull LinearLayout aMainBtnSearch, @NonNull ImageButton aMainBtnTodo,
      @NonNull CardView aMainBtnUser, @NonNull LinearLayout aMainTabCourseSchedule,
      @NonNull LinearLayout aMainTabOnlineCourse, @NonNull LinearLayout aMainTabQuestionBook,
      @NonNull LinearLayout aMainTabTranslation, @NonNull LinearLayout aMainViewSearch,
      @NonNull LinearLayout noteLayout) {
    this.rootView = rootView;
    this.aAboutTvNotice = aAboutTvNotice;
    this.aMainBtnAbout = aMainBtnAbout;
    this.aMainBtnFeedback = aMainBtnFeedback;
    this.aMainBtnHelp = aMainBtnHelp;
    this.aMainBtnImport = aMainBtnImport;
    this.aMainBtnMicrophone = aMainBtnMicrophone;
    this.aMainBtnPhotography = aMainBtnPhotography;
    this.aMainBtnSearch = aMainBtnSearch;
    this.aMainBtnTodo = aMainBtnTodo;
    this.aMainBtnUser = aMainBtnUser;
    this.aMainTabCourseSchedule = aMainTabCourseSchedule;
    this.aMainTabOnlineCourse = aMainTabOnlineCourse;
    this.aMainTabQuestionBook = aMainTabQuestionBook;
    this.aMainTabTranslation = aMainTabTranslation;
    this.aMainViewSearch = aMainViewSearch;
    this.noteLayout = noteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must place getRoot() into a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to size the root's layout
    // parameters. Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.a_about_tv_notice;
      // findViewById searches the root and its descendants and casts to the declared type. If the
      // layout gives this id to a different class, this throws ClassCastException rather than
      // breaking out with the id.
      TextView aAboutTvNotice = rootView.findViewById(id);
      if (aAboutTvNotice == null) {
        break missingId;
      }

      id = R.id.a_main_btn_about;
      CardView aMainBtnAbout = rootView.findViewById(id);
      if (aMainBtnAbout == null) {
        break missingId;
      }

      id = R.id.a_main_btn_feedback;
      ImageButton aMainBtnFeedback = rootView.findViewById(id);
      if (aMainBtnFeedback == null) {
        break missingId;
      }

      id = R.id.a_main_btn_help;
      CardView aMainBtnHelp = rootView.findViewById(id);
      if (aMainBtnHelp == null) {
        break missingId;
      }

      id = R.id.a_main_btn_import;
      CardView aMainBtnImport = rootView.findViewById(id);
      if (aMainBtnImport == null) {
        break missingId;
      }

      id = R.id.a_main_btn_microphone;
      ImageButton aMainBtnMicrophone = rootView.findViewById(id);
      if (aMainBtnMicrophone == null) {
        break missingId;
      }

      id = R.id.a_main_btn_photography;
      ImageButton aMainBtnPhotography = rootView.findViewById(id);
      if (aMainBtnPhotography == null) {
        break missingId;
      }

      id = R.id.a_main_btn_search;
      // The field type must match the layout's widget class. This id is declared as a
      // LinearLayout, so changing it to a button in the layout requires changing this type, the
      // field and the constructor parameter together.
      LinearLayout aMainBtnSearch = rootView.findViewById(id);
      if (aMainBtnSearch == null) {
        break missingId;
      }

      id = R.id.a_main_btn_todo;
      ImageButton aMainBtnTodo = rootView.findViewById(id);
      if (aMainBtnTodo == null) {
        break missingId;
      }

      id = R.id.a_main_btn_user;
      CardView aMainBtnUser = rootView.findViewById(id);
      if (aMainBtnUser == null) {
        break missingId;
      }

      id = R.id.a_main_tab_course_schedule;
      LinearLayout aMainTabCourseSchedule = rootView.findViewById(id);
      if (aMainTabCourseSchedule == null) {
        break missingId;
      }

      id = R.id.a_main_tab_online_course;
      LinearLayout aMainTabOnlineCourse = rootView.findViewById(id);
      if (aMainTabOnlineCourse == null) {
        break missingId;
      }

      id = R.id.a_main_tab_question_book;
      LinearLayout aMainTabQuestionBook = rootView.findViewById(id);
      if (aMainTabQuestionBook == null) {
        break missingId;
      }

      id = R.id.a_main_tab_translation;
      LinearLayout aMainTabTranslation = rootView.findViewById(id);
      if (aMainTabTranslation == null) {
        break missingId;
      }

      id = R.id.a_main_view_search;
      LinearLayout aMainViewSearch = rootView.findViewById(id);
      if (aMainViewSearch == null) {
        break missingId;
      }

      id = R.id.note_layout;
      // This is the last of the sixteen lookups. Reaching the next statement means every id
      // resolved to a non-null view.
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another class throws
      // ClassCastException even after all children were found.
      return new ActivityMainBinding((LinearLayout) rootView, aAboutTvNotice, aMainBtnAbout,
          aMainBtnFeedback, aMainBtnHelp, aMainBtnImport, aMainBtnMicrophone, aMainBtnPhotography,
          aMainBtnSearch, aMainBtnTodo, aMainBtnUser, aMainTabCourseSchedule, aMainTabOnlineCourse,
          aMainTabQuestionBook, aMainTabTranslation, aMainViewSearch, noteLayout);
    }
    // Reached only by a break, so id is the first missing view in lookup order. For example, if
    // the first nine lookups succeed and a_main_btn_user is absent, the message names
    // a_main_btn_user and the remaining six ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
