/*
 * Binds the search_activity_main_asr layout, exposing seven views under a LinearLayout root: three
 * ImageButtons, two CardViews, an EditText and a TextView. Both inflate overloads pass the
 * inflated root to bind. bind finds the views in field order and builds the binding only when all
 * seven exist.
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

/**
 * Search_activity_main_asr.xml
 */
public final class SearchActivityMainAsrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aSearchBtnBackspace;

  @NonNull
  public final ImageButton aSearchBtnCopytext;

  @NonNull
  public final ImageButton aSearchBtnGoback;

  /**
   * Typed as a CardView, unlike the three ImageButton fields; a view with this ID of another type
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final CardView aSearchBtnSearch;

  @NonNull
  public final EditText recognizeResult;

  /**
   * start and startTv are found independently by their own IDs; bind does not check that startTv
   * lies inside start.
   */
  @NonNull
  public final CardView start;

  @NonNull
  public final TextView startTv;

  private SearchActivityMainAsrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aSearchBtnBackspace, @NonNull ImageButton aSearchBtnCopytext,
      @NonNull ImageButton aSearchBtnGoback, @NonNull CardView aSearchBtnSearch,
      @NonNull EditText recognizeResult, @NonNull CardView start, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.aSearchBtnBackspace = aSearchBtnBackspace;
    this.aSearchBtnCopytext = aSearchBtnCopytext;
    this.aSearchBtnGoback = aSearchBtnGoback;
    this.aSearchBtnSearch = aSearchBtnSearch;
    this.recognizeResult = recognizeResult;
    this.start = start;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMainAsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityMainAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; attachment is the separate addView call
    // below.
    View root = inflater.inflate(R.layout.search_activity_main_asr, parent, false);
    // This call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMainAsrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The seven lookups run in field order and stop at the first null. If only start_tv is
    // missing, all six earlier views are found first and the error names start_tv.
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

      id = R.id.a_search_btn_search;
      CardView aSearchBtnSearch = rootView.findViewById(id);
      if (aSearchBtnSearch == null) {
        break missingId;
      }

      id = R.id.recognize_result;
      EditText recognizeResult = rootView.findViewById(id);
      if (recognizeResult == null) {
        break missingId;
      }

      id = R.id.start;
      CardView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = rootView.findViewById(id);
      if (startTv == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a non-LinearLayout root then fails
      // with ClassCastException.
      return new SearchActivityMainAsrBinding((LinearLayout) rootView, aSearchBtnBackspace,
          aSearchBtnCopytext, aSearchBtnGoback, aSearchBtnSearch, recognizeResult, start,
          startTv);
    }
    // The name has the form package:id/entry, for example "com.belvevan.study:id/recognize_result".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
