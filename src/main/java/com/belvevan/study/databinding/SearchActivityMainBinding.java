/*
 * Binds the search_activity_main layout: four ImageButtons, a CardView and an EditText under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind finds the six
 * views by ID in field order and either builds the binding or throws naming the first ID it could
 * not find.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

/**
 * Search_activity_main.xml
 */
public final class SearchActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aSearchBtnBackspace;

  @NonNull
  public final ImageButton aSearchBtnCopytext;

  @NonNull
  public final ImageButton aSearchBtnGoback;

  @NonNull
  public final ImageButton aSearchBtnMicrophone;

  /**
   * Typed as a CardView, unlike the four ImageButton fields; a view with this ID of another type
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final CardView aSearchBtnSearch;

  /**
   * Found by ID a_search_edt_question; it is the only EditText this binding exposes.
   */
  @NonNull
  public final EditText aSearchEdtQuestion;

  private SearchActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aSearchBtnBackspace, @NonNull ImageButton aSearchBtnCopytext,
      @NonNull ImageButton aSearchBtnGoback, @NonNull ImageButton aSearchBtnMicrophone,
      @NonNull CardView aSearchBtnSearch, @NonNull EditText aSearchEdtQuestion) {
    this.rootView = rootView;
    this.aSearchBtnBackspace = aSearchBtnBackspace;
    this.aSearchBtnCopytext = aSearchBtnCopytext;
    this.aSearchBtnGoback = aSearchBtnGoback;
    this.aSearchBtnMicrophone = aSearchBtnMicrophone;
    this.aSearchBtnSearch = aSearchBtnSearch;
    this.aSearchEdtQuestion = aSearchEdtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives suitable layout params, while false leaves attachment to the
    // addView call below.
    View root = inflater.inflate(R.layout.search_activity_main, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The six lookups stop at the first null. With a_search_btn_microphone missing, id holds its
    // ID at the break, and a_search_btn_search and a_search_edt_question are never looked up.
    missingId: {
      id = R.id.a_search_btn_backspace;
      ImageButton aSearchBtnBackspace = rootView.findViewById(id);
      if (aSearchBtnBackspace == null) {
        break missingId;
      }

      id = R.id.a_search_btn_copytext;
      ImageButton aSearchBtnCopytext = rootView.findViewById(id);
      if (aSearchBtnCopytext == null) {
        break missingId;
      }

      id = R.id.a_search_btn_goback;
      ImageButton aSearchBtnGoback = rootView.findViewById(id);
      if (aSearchBtnGoback == null) {
        break missingId;
      }

      id = R.id.a_search_btn_microphone;
      ImageButton aSearchBtnMicrophone = rootView.findViewById(id);
      if (aSearchBtnMicrophone == null) {
        break missingId;
      }

      id = R.id.a_search_btn_search;
      CardView aSearchBtnSearch = rootView.findViewById(id);
      if (aSearchBtnSearch == null) {
        break missingId;
      }

      id = R.id.a_search_edt_question;
      EditText aSearchEdtQuestion = rootView.findViewById(id);
      if (aSearchEdtQuestion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // every lookup has passed.
      return new SearchActivityMainBinding((LinearLayout) rootView, aSearchBtnBackspace,
          aSearchBtnCopytext, aSearchBtnGoback, aSearchBtnMicrophone, aSearchBtnSearch,
          aSearchEdtQuestion);
    }
    // For example, this gives "com.belvevan.study:id/a_search_edt_question".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
