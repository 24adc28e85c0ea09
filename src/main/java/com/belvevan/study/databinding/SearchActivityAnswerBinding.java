/*
 * Binds the search_activity_answer layout: an ImageButton, a RecyclerView and a TextView under a
 * LinearLayout root. Each inflate overload ends in bind. bind resolves the three views in the
 * order a_answer_btn_goback, a_answer_list_answers, a_answer_text_question and builds the binding
 * only when all three exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

/**
 * Search_activity_answer.xml
 */
public final class SearchActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aAnswerBtnGoback;

  /**
   * bind only locates this RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView aAnswerListAnswers;

  @NonNull
  public final TextView aAnswerTextQuestion;

  private SearchActivityAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aAnswerBtnGoback, @NonNull RecyclerView aAnswerListAnswers,
      @NonNull TextView aAnswerTextQuestion) {
    this.rootView = rootView;
    this.aAnswerBtnGoback = aAnswerBtnGoback;
    this.aAnswerListAnswers = aAnswerListAnswers;
    this.aAnswerTextQuestion = aAnswerTextQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityAnswerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // A break skips the constructor and reaches the throw with id holding the first ID whose
    // lookup returned null. A view that is found but has the wrong type instead fails with
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.a_answer_btn_goback;
      ImageButton aAnswerBtnGoback = rootView.findViewById(id);
      if (aAnswerBtnGoback == null) {
        break missingId;
      }

      id = R.id.a_answer_list_answers;
      RecyclerView aAnswerListAnswers = rootView.findViewById(id);
      if (aAnswerListAnswers == null) {
        break missingId;
      }

      id = R.id.a_answer_text_question;
      TextView aAnswerTextQuestion = rootView.findViewById(id);
      if (aAnswerTextQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new SearchActivityAnswerBinding((LinearLayout) rootView, aAnswerBtnGoback,
          aAnswerListAnswers, aAnswerTextQuestion);
    }
    // For example, this gives "com.belvevan.study:id/a_answer_list_answers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
