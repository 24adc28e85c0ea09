/*
 * Binds the about_main layout by looking up each of its views by ID once and keeping them in final
 * fields. inflate builds the layout and hands it to bind. bind returns a binding only when every
 * listed view is present; otherwise it throws a NullPointerException that names the first missing
 * ID.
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

public final class AboutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView aAboutBtnBate;

  @NonNull
  public final ImageButton aAboutBtnGoback;

  @NonNull
  public final CardView aAboutBtnGuanwang;

  @NonNull
  public final CardView aAboutBtnJiaqun;

  @NonNull
  public final CardView aAboutBtnPrivacy;

  @NonNull
  public final CardView aAboutBtnUpdate;

  @NonNull
  public final CardView aAboutBtnUser;

  @NonNull
  public final TextView aAboutTvBeta;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AboutMainBinding(@NonNull LinearLayout rootView, @NonNull CardView aAboutBtnBate,
      @NonNull ImageButton aAboutBtnGoback, @NonNull CardView aAboutBtnGuanwang,
      @NonNull CardView aAboutBtnJiaqun, @NonNull CardView aAboutBtnPrivacy,
      @NonNull CardView aAboutBtnUpdate, @NonNull CardView aAboutBtnUser,
      @NonNull TextView aAboutTvBeta, @NonNull LinearLayout content, @NonNull TextView version) {
    this.rootView = rootView;
    this.aAboutBtnBate = aAboutBtnBate;
    this.aAboutBtnGoback = aAboutBtnGoback;
    this.aAboutBtnGuanwang = aAboutBtnGuanwang;
    this.aAboutBtnJiaqun = aAboutBtnJiaqun;
    this.aAboutBtnPrivacy = aAboutBtnPrivacy;
    this.aAboutBtnUpdate = aAboutBtnUpdate;
    this.aAboutBtnUser = aAboutBtnUser;
    this.aAboutTvBeta = aAboutTvBeta;
    this.content = content;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters from the XML have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind gets the layout's
    // own root rather than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.about_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view, and control
    // skips to the error below; success returns from inside the block.
    missingId: {
      id = R.id.a_about_btn_bate;
      CardView aAboutBtnBate = rootView.findViewById(id);
      if (aAboutBtnBate == null) {
        break missingId;
      }

      id = R.id.a_about_btn_goback;
      ImageButton aAboutBtnGoback = rootView.findViewById(id);
      if (aAboutBtnGoback == null) {
        break missingId;
      }

      id = R.id.a_about_btn_guanwang;
      CardView aAboutBtnGuanwang = rootView.findViewById(id);
      if (aAboutBtnGuanwang == null) {
        break missingId;
      }

      id = R.id.a_about_btn_jiaqun;
      CardView aAboutBtnJiaqun = rootView.findViewById(id);
      if (aAboutBtnJiaqun == null) {
        break missingId;
      }

      id = R.id.a_about_btn_privacy;
      CardView aAboutBtnPrivacy = rootView.findViewById(id);
      if (aAboutBtnPrivacy == null) {
        break missingId;
      }

      id = R.id.a_about_btn_update;
      CardView aAboutBtnUpdate = rootView.findViewById(id);
      if (aAboutBtnUpdate == null) {
        break missingId;
      }

      id = R.id.a_about_btn_user;
      CardView aAboutBtnUser = rootView.findViewById(id);
      if (aAboutBtnUser == null) {
        break missingId;
      }

      id = R.id.a_about_tv_beta;
      TextView aAboutTvBeta = rootView.findViewById(id);
      if (aAboutTvBeta == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AboutMainBinding((LinearLayout) rootView, aAboutBtnBate, aAboutBtnGoback,
          aAboutBtnGuanwang, aAboutBtnJiaqun, aAboutBtnPrivacy, aAboutBtnUpdate, aAboutBtnUser,
          aAboutTvBeta, content, version);
    }
    // getResourceName gives the full name, for example "com.belvevan.study:id/version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
