/*
 * Binds the activity_note layout, which has a LinearLayout root, to two typed children: an
 * ImageButton and a WebView. inflate builds the tree and passes its root to bind, which looks up
 * both ids in order. bind throws on the first one that is missing and otherwise returns a holder
 * with all fields set.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ActivityNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aAboutBtnGoback;

  @NonNull
  public final WebView uptikuWebview;

  private ActivityNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aAboutBtnGoback, @NonNull WebView uptikuWebview) {
    this.rootView = rootView;
    this.aAboutBtnGoback = aAboutBtnGoback;
    this.uptikuWebview = uptikuWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens through addView when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.a_about_btn_goback;
      ImageButton aAboutBtnGoback = rootView.findViewById(id);
      if (aAboutBtnGoback == null) {
        break missingId;
      }

      id = R.id.uptiku_webview;
      // A view with this id that is not a WebView throws ClassCastException at this assignment
      // instead of reaching the null check.
      WebView uptikuWebview = rootView.findViewById(id);
      if (uptikuWebview == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ActivityNoteBinding((LinearLayout) rootView, aAboutBtnGoback, uptikuWebview);
    }
    // id names the first absent view. If a_about_btn_goback is missing, uptiku_webview is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
