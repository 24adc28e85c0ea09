/*
 * Binds one small layout, R.layout.user_invite_list, rooted in a LinearLayout and containing a
 * CardView, three TextViews and a CircleImageView. inflate(inflater) passes no parent, so the
 * root's layout attributes are not resolved against any container. The three-argument form
 * supplies a parent for that purpose. bind then collects the five views or throws, naming the
 * first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserInviteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView aMainBtnUser;

  @NonNull
  public final TextView inviteCreatedAt;

  @NonNull
  public final TextView inviteName;

  @NonNull
  public final TextView inviteUid;

  @NonNull
  public final CircleImageView profilePicture;

  private UserInviteListBinding(@NonNull LinearLayout rootView, @NonNull CardView aMainBtnUser,
      @NonNull TextView inviteCreatedAt, @NonNull TextView inviteName, @NonNull TextView inviteUid,
      @NonNull CircleImageView profilePicture) {
    this.rootView = rootView;
    this.aMainBtnUser = aMainBtnUser;
    this.inviteCreatedAt = inviteCreatedAt;
    this.inviteName = inviteName;
    this.inviteUid = inviteUid;
    this.profilePicture = profilePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to create LayoutParams from, so layout_*
    // attributes declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_invite_list, parent, false);
    // addView without an index appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInviteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.a_main_btn_user;
      // The CardView here is a child located by id. The LinearLayout cast below applies only to
      // the root.
      CardView aMainBtnUser = rootView.findViewById(id);
      if (aMainBtnUser == null) {
        break missingId;
      }

      id = R.id.invite_created_at;
      TextView inviteCreatedAt = rootView.findViewById(id);
      if (inviteCreatedAt == null) {
        break missingId;
      }

      id = R.id.invite_name;
      TextView inviteName = rootView.findViewById(id);
      if (inviteName == null) {
        break missingId;
      }

      id = R.id.invite_uid;
      TextView inviteUid = rootView.findViewById(id);
      if (inviteUid == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = rootView.findViewById(id);
      if (profilePicture == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root of any other type than LinearLayout
      // throws a ClassCastException at this cast.
      return new UserInviteListBinding((LinearLayout) rootView, aMainBtnUser, inviteCreatedAt,
          inviteName, inviteUid, profilePicture);
    }
    // The resource name is in "package:id/name" form. For example, a missing profile_picture is
    // reported by name, and only if the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
