/*
 * Binds the activity_translation layout, which has a LinearLayout root, to seven typed children:
 * three ImageButtons, a CardView, an EditText, a TextView and a LinearLayout. inflate builds the
 * tree and always finishes in bind. bind looks up the ids in declaration order, throws on the
 * first missing one, and otherwise returns a holder whose fields are all non-null and never
 * reassigned.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ActivityTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aTmtBtnBackspace;

  @NonNull
  public final ImageButton aTmtBtnCopytext;

  @NonNull
  public final ImageButton aTmtBtnGoback;

  /**
   * A CardView rather than a Button, so any click behaviour comes from a listener set on the card
   * itself.
   */
  @NonNull
  public final CardView aTmtBtnTranslation;

  @NonNull
  public final EditText aTmtEdtQuestion;

  @NonNull
  public final TextView aTmtTextResult;

  @NonNull
  public final LinearLayout aTmtViewResult;

  /**
   * Private and called only from bind after every lookup has passed. Adding or removing a view
   * means keeping the field, this parameter list, the assignments, the lookup and the final call
   * in the same order.
   */
  private ActivityTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aTmtBtnBackspace, @NonNull ImageButton aTmtBtnCopytext,
      @NonNull ImageButton aTmtBtnGoback, @NonNull CardView aTmtBtnTranslation,
      @NonNull EditText aTmtEdtQuestion, @NonNull TextView aTmtTextResult,
      @NonNull LinearLayout aTmtViewResult) {
    this.rootView = rootView;
    this.aTmtBtnBackspace = aTmtBtnBackspace;
    this.aTmtBtnCopytext = aTmtBtnCopytext;
    this.aTmtBtnGoback = aTmtBtnGoback;
    this.aTmtBtnTranslation = aTmtBtnTranslation;
    this.aTmtEdtQuestion = aTmtEdtQuestion;
    this.aTmtTextResult = aTmtTextResult;
    this.aTmtViewResult = aTmtViewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The explicit addView
    // attaches the root when asked, and with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.a_tmt_btn_backspace;
      // findViewById searches the whole subtree under the root. A view with this id but a class
      // other than ImageButton throws ClassCastException at this assignment.
      ImageButton aTmtBtnBackspace = rootView.findViewById(id);
      if (aTmtBtnBackspace == null) {
        break missingId;
      }

      id = R.id.a_tmt_btn_copytext;
      ImageButton aTmtBtnCopytext = rootView.findViewById(id);
      if (aTmtBtnCopytext == null) {
        break missingId;
      }

      id = R.id.a_tmt_btn_goback;
      ImageButton aTmtBtnGoback = rootView.findViewById(id);
      if (aTmtBtnGoback == null) {
        break missingId;
      }

      id = R.id.a_tmt_btn_translation;
      CardView aTmtBtnTranslation = rootView.findViewById(id);
      if (aTmtBtnTranslation == null) {
        break missingId;
      }

      id = R.id.a_tmt_edt_question;
      // The declared type must match the layout. A plain TextView with this id would fail the cast
      // to EditText.
      EditText aTmtEdtQuestion = rootView.findViewById(id);
      if (aTmtEdtQuestion == null) {
        break missingId;
      }

      id = R.id.a_tmt_text_result;
      TextView aTmtTextResult = rootView.findViewById(id);
      if (aTmtTextResult == null) {
        break missingId;
      }

      id = R.id.a_tmt_view_result;
      LinearLayout aTmtViewResult = rootView.findViewById(id);
      if (aTmtViewResult == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, so a different root class throws
      // ClassCastException after all seven children were found.
      return new ActivityTranslationBinding((LinearLayout) rootView, aTmtBtnBackspace,
          aTmtBtnCopytext, aTmtBtnGoback, aTmtBtnTranslation, aTmtEdtQuestion, aTmtTextResult,
          aTmtViewResult);
    }
    // id holds the first lookup that failed. For example, with backspace, copytext and goback
    // found but a_tmt_btn_translation absent, the message names a_tmt_btn_translation and the last
    // three ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
