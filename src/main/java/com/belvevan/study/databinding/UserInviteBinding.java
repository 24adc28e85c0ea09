/*
 * Holds the ten required views of R.layout.user_invite. It is a LinearLayout-rooted screen
 * combining an ImageButton, a RecyclerView, a ProgressBar, a CircleImageView from the hdodenhof
 * library and six TextViews. inflate builds the tree from the layout and passes it to bind. bind
 * resolves each id in declaration order and, only when all ten are present, constructs the binding
 * through the private constructor. Callers therefore get either a fully populated object or a
 * NullPointerException naming one missing id, never a partial binding.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aBtnGoback;

  @NonNull
  public final TextView getVipData;

  @NonNull
  public final RecyclerView inviteList;

  @NonNull
  public final TextView savingMoney;

  @NonNull
  public final TextView share;

  @NonNull
  public final CircleImageView userInviteProfilePicture;

  @NonNull
  public final ProgressBar userInviteProgressBar;

  @NonNull
  public final TextView userInviteSchedule;

  @NonNull
  public final TextView userInviteUserName;

  @NonNull
  public final TextView userNumber;

  private UserInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageButton aBtnGoback,
      @NonNull TextView getVipData, @NonNull RecyclerView inviteList,
      @NonNull TextView savingMoney, @NonNull TextView share,
      @NonNull CircleImageView userInviteProfilePicture,
      @NonNull ProgressBar userInviteProgressBar, @NonNull TextView userInviteSchedule,
      @NonNull TextView userInviteUserName, @NonNull TextView userNumber) {
    this.rootView = rootView;
    this.aBtnGoback = aBtnGoback;
    this.getVipData = getVipData;
    this.inviteList = inviteList;
    this.savingMoney = savingMoney;
    this.share = share;
    this.userInviteProfilePicture = userInviteProfilePicture;
    this.userInviteProgressBar = userInviteProgressBar;
    this.userInviteSchedule = userInviteSchedule;
    this.userInviteUserName = userInviteUserName;
    this.userNumber = userNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent produce the root's layout
    // params. The addView below then attaches the root only on request; with attachToParent true
    // and a null parent, it throws.
    View root = inflater.inflate(R.layout.user_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The same a_btn_goback id is also looked up by UserInviteCodeBinding. findViewById searches
      // only rootView and its descendants, so a matching id in another inflated layout does not
      // interfere.
      id = R.id.a_btn_goback;
      ImageButton aBtnGoback = rootView.findViewById(id);
      if (aBtnGoback == null) {
        break missingId;
      }

      id = R.id.get_vip_data;
      TextView getVipData = rootView.findViewById(id);
      if (getVipData == null) {
        break missingId;
      }

      id = R.id.invite_list;
      // findViewById is generic, so the declared type is applied as a cast at this assignment. A
      // view with id invite_list that is not a RecyclerView throws a ClassCastException rather
      // than being treated as missing.
      RecyclerView inviteList = rootView.findViewById(id);
      if (inviteList == null) {
        break missingId;
      }

      id = R.id.saving_money;
      TextView savingMoney = rootView.findViewById(id);
      if (savingMoney == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.user_invite_profile_picture;
      CircleImageView userInviteProfilePicture = rootView.findViewById(id);
      if (userInviteProfilePicture == null) {
        break missingId;
      }

      id = R.id.user_invite_progressBar;
      ProgressBar userInviteProgressBar = rootView.findViewById(id);
      if (userInviteProgressBar == null) {
        break missingId;
      }

      id = R.id.user_invite_schedule;
      TextView userInviteSchedule = rootView.findViewById(id);
      if (userInviteSchedule == null) {
        break missingId;
      }

      id = R.id.user_invite_user_name;
      TextView userInviteUserName = rootView.findViewById(id);
      if (userInviteUserName == null) {
        break missingId;
      }

      id = R.id.user_number;
      TextView userNumber = rootView.findViewById(id);
      if (userNumber == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null. The cast additionally requires the root
      // to be a LinearLayout.
      return new UserInviteBinding((LinearLayout) rootView, aBtnGoback, getVipData, inviteList,
          savingMoney, share, userInviteProfilePicture, userInviteProgressBar, userInviteSchedule,
          userInviteUserName, userNumber);
    }
    // getResourceName returns the qualified "package:type/entry" form. A missing user_number
    // therefore produces a message ending in ":id/user_number" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
