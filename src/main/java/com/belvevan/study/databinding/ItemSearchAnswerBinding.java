/*
 * Exposes the views of the item_search_answer layout as typed fields: one CardView and three
 * TextViews under a LinearLayout root. Each inflate overload ends in bind, which looks the four
 * views up by ID beneath the root. It either builds the binding or throws naming the first ID not
 * found.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

/**
 * Item_search_answer.xml
 */
public final class ItemSearchAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a CardView, so if the view with ID a_main_btn_user is another type, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView aMainBtnUser;

  @NonNull
  public final TextView iAnswerTextAnswer;

  @NonNull
  public final TextView iAnswerTextOrigin;

  @NonNull
  public final TextView iAnswerTextQuestion;

  private ItemSearchAnswerBinding(@NonNull LinearLayout rootView, @NonNull CardView aMainBtnUser,
      @NonNull TextView iAnswerTextAnswer, @NonNull TextView iAnswerTextOrigin,
      @NonNull TextView iAnswerTextQuestion) {
    this.rootView = rootView;
    this.aMainBtnUser = aMainBtnUser;
    this.iAnswerTextAnswer = iAnswerTextAnswer;
    this.iAnswerTextOrigin = iAnswerTextOrigin;
    this.iAnswerTextQuestion = iAnswerTextQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false leaves
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.item_search_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAnswerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Suppose a_main_btn_user is found but i_answer_text_answer is absent. The break leaves id at
    // i_answer_text_answer's ID, and the last two IDs are never checked.
    missingId: {
      id = R.id.a_main_btn_user;
      CardView aMainBtnUser = rootView.findViewById(id);
      if (aMainBtnUser == null) {
        break missingId;
      }

      id = R.id.i_answer_text_answer;
      TextView iAnswerTextAnswer = rootView.findViewById(id);
      if (iAnswerTextAnswer == null) {
        break missingId;
      }

      id = R.id.i_answer_text_origin;
      TextView iAnswerTextOrigin = rootView.findViewById(id);
      if (iAnswerTextOrigin == null) {
        break missingId;
      }

      id = R.id.i_answer_text_question;
      TextView iAnswerTextQuestion = rootView.findViewById(id);
      if (iAnswerTextQuestion == null) {
        break missingId;
      }

      return new ItemSearchAnswerBinding((LinearLayout) rootView, aMainBtnUser, iAnswerTextAnswer,
          iAnswerTextOrigin, iAnswerTextQuestion);
    }
    // getResourceName turns the integer ID back into a name such as
    // "com.belvevan.study:id/i_answer_text_origin" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
