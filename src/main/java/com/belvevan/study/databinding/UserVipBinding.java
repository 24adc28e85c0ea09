/*
 * Binds the eight views of the user_vip layout under a PercentFrameLayout root: a back
 * ImageButton, a buy Button, a CircleImageView, the RecyclerView vipList and four TextViews.
 * inflate builds the layout and hands the root to bind, and bind can also be used on a root a
 * caller already has. bind looks up each view by ID in a fixed order and builds the instance only
 * when every one exists; otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserVipBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as PercentFrameLayout.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageButton aBtnGoback;

  @NonNull
  public final Button btnBuyVip;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView tvTitleMessage;

  @NonNull
  public final TextView vipInfo;

  /**
   * Only looked up here, with no adapter or layout manager set, so the caller must supply both
   * before the list shows any rows.
   */
  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final TextView vipMaturityData;

  @NonNull
  public final TextView vipUserName;

  /**
   * Private, so instances come only from bind, which has already ruled out null views.
   */
  private UserVipBinding(@NonNull PercentFrameLayout rootView, @NonNull ImageButton aBtnGoback,
      @NonNull Button btnBuyVip, @NonNull CircleImageView profilePicture,
      @NonNull TextView tvTitleMessage, @NonNull TextView vipInfo, @NonNull RecyclerView vipList,
      @NonNull TextView vipMaturityData, @NonNull TextView vipUserName) {
    this.rootView = rootView;
    this.aBtnGoback = aBtnGoback;
    this.btnBuyVip = btnBuyVip;
    this.profilePicture = profilePicture;
    this.tvTitleMessage = tvTitleMessage;
    this.vipInfo = vipInfo;
    this.vipList = vipList;
    this.vipMaturityData = vipMaturityData;
    this.vipUserName = vipUserName;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so that the result is the layout root; true would return parent
    // instead. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.user_vip, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still held in id.
    int id;
    // A failed lookup breaks to the throw after this block, and only a full set of eight views
    // reaches the return.
    missingId: {
      // Setting id before each lookup lets the error path know which view was not found.
      id = R.id.a_btn_goback;
      ImageButton aBtnGoback = rootView.findViewById(R.id.a_btn_goback);
      if (aBtnGoback == null) {
        break missingId;
      }

      id = R.id.btn_buy_vip;
      Button btnBuyVip = rootView.findViewById(R.id.btn_buy_vip);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = rootView.findViewById(R.id.profile_picture);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tv_title_message;
      TextView tvTitleMessage = rootView.findViewById(R.id.tv_title_message);
      if (tvTitleMessage == null) {
        break missingId;
      }

      id = R.id.vip_info;
      TextView vipInfo = rootView.findViewById(R.id.vip_info);
      if (vipInfo == null) {
        break missingId;
      }

      id = R.id.vip_list;
      RecyclerView vipList = rootView.findViewById(R.id.vip_list);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.vip_maturity_data;
      TextView vipMaturityData = rootView.findViewById(R.id.vip_maturity_data);
      if (vipMaturityData == null) {
        break missingId;
      }

      id = R.id.vip_user_name;
      TextView vipUserName = rootView.findViewById(R.id.vip_user_name);
      if (vipUserName == null) {
        break missingId;
      }

      // The layout's root element must be a PercentFrameLayout, or this cast throws
      // ClassCastException once all lookups pass.
      return new UserVipBinding((PercentFrameLayout) rootView, aBtnGoback, btnBuyVip, profilePicture,
          tvTitleMessage, vipInfo, vipList, vipMaturityData, vipUserName);
    }
    // Example: if vip_list is missing, id still holds R.id.vip_list, and getResourceName turns it
    // into a package:type/entry string ending in id/vip_list, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
