/*
 * Binds the seven views of the user_vip_list layout under a LinearLayout root: a CardView, the
 * LinearLayout payButton, four TextViews with vip names, and a WebView. inflate builds the layout
 * and passes the root to bind, which looks up each view by ID in turn. The instance is created
 * only when none is missing; otherwise bind throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class UserVipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView aMainBtnUser;

  /**
   * Typed as a LinearLayout, not a Button, so only plain View APIs such as setOnClickListener are
   * available on it.
   */
  @NonNull
  public final LinearLayout payButton;

  @NonNull
  public final TextView vipDescription;

  @NonNull
  public final TextView vipId;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final WebView web;

  /**
   * Private, so only bind constructs instances, and only after every lookup has succeeded.
   */
  private UserVipListBinding(@NonNull LinearLayout rootView, @NonNull CardView aMainBtnUser,
      @NonNull LinearLayout payButton, @NonNull TextView vipDescription, @NonNull TextView vipId,
      @NonNull TextView vipName, @NonNull TextView vipPrice, @NonNull WebView web) {
    this.rootView = rootView;
    this.aMainBtnUser = aMainBtnUser;
    this.payButton = payButton;
    this.vipDescription = vipDescription;
    this.vipId = vipId;
    this.vipName = vipName;
    this.vipPrice = vipPrice;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent and no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root; parent is still
    // passed so that the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.user_vip_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still held in id.
    int id;
    // Any break skips the return and leaves id naming the view that was not found.
    missingId: {
      id = R.id.a_main_btn_user;
      CardView aMainBtnUser = rootView.findViewById(R.id.a_main_btn_user);
      if (aMainBtnUser == null) {
        break missingId;
      }

      id = R.id.pay_button;
      LinearLayout payButton = rootView.findViewById(R.id.pay_button);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.vip_description;
      TextView vipDescription = rootView.findViewById(R.id.vip_description);
      if (vipDescription == null) {
        break missingId;
      }

      id = R.id.vip_id;
      TextView vipId = rootView.findViewById(R.id.vip_id);
      if (vipId == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = rootView.findViewById(R.id.vip_name);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = rootView.findViewById(R.id.vip_price);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new UserVipListBinding((LinearLayout) rootView, aMainBtnUser, payButton, vipDescription,
          vipId, vipName, vipPrice, web);
    }
    // Example: if only web is missing, all six earlier lookups pass, id ends as R.id.web, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
