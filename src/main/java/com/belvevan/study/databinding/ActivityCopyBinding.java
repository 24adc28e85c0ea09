/*
 * Binds the activity_copy layout to typed fields. Either inflate call builds the view tree from
 * that layout and passes its root to bind. bind looks up six child views by id, throws on the
 * first one it cannot find, and otherwise wraps them with the root in a holder whose fields are
 * fixed at construction.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvevan.study.R;

public final class ActivityCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton cpClose;

  @NonNull
  public final FloatingActionButton cpSearch;

  @NonNull
  public final LinearLayout cpWin;

  @NonNull
  public final TextView cpWinDa;

  @NonNull
  public final TextView cpWinTm;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking this
   * view up by id.
   */
  @NonNull
  public final RelativeLayout relativelayout;

  private ActivityCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton cpClose, @NonNull FloatingActionButton cpSearch,
      @NonNull LinearLayout cpWin, @NonNull TextView cpWinDa, @NonNull TextView cpWinTm,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout relativelayout) {
    this.rootView = rootView;
    this.cpClose = cpClose;
    this.cpSearch = cpSearch;
    this.cpWin = cpWin;
    this.cpWinDa = cpWinDa;
    this.cpWinTm = cpWinTm;
    this.fab = fab;
    this.relativelayout = relativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater fit the root's layout parameters to
    // parent, and attachment happens only through the addView below. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cp_close;
      // findViewById searches the root and all of its descendants. The assignment casts the
      // result, so a view that has this id but another class throws ClassCastException here and
      // never reaches the null check.
      FloatingActionButton cpClose = rootView.findViewById(id);
      if (cpClose == null) {
        break missingId;
      }

      id = R.id.cp_search;
      FloatingActionButton cpSearch = rootView.findViewById(id);
      if (cpSearch == null) {
        break missingId;
      }

      id = R.id.cp_win;
      LinearLayout cpWin = rootView.findViewById(id);
      if (cpWin == null) {
        break missingId;
      }

      id = R.id.cp_win_da;
      TextView cpWinDa = rootView.findViewById(id);
      if (cpWinDa == null) {
        break missingId;
      }

      id = R.id.cp_win_tm;
      TextView cpWinTm = rootView.findViewById(id);
      if (cpWinTm == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout relativelayout = (RelativeLayout) rootView;

      return new ActivityCopyBinding((RelativeLayout) rootView, cpClose, cpSearch, cpWin, cpWinDa,
          cpWinTm, fab, relativelayout);
    }
    // Reached only through a break, so id holds the first missing view in lookup order. For
    // example, if cp_close is found and cp_search is not, the message names cp_search and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
