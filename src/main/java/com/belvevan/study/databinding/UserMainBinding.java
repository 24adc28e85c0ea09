/*
 * Holds direct references to the views of the user_main layout, so callers can reach them without
 * repeated lookups. A caller gets an instance either from inflate, which builds the layout and
 * hands its root to bind, or by calling bind on a root view it already has. bind looks up each of
 * the seventeen views by ID in a fixed order. Only when every one is found does it pass them, with
 * the root, to the private constructor. The first view that is missing stops the work with a
 * NullPointerException that names its ID. Every reference is final and is set once.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing this
 * class.
 */
public final class UserMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aBtnGoback;

  @NonNull
  public final CardView about;

  @NonNull
  public final CardView btnShare;

  @NonNull
  public final CardView email;

  @NonNull
  public final CardView friends;

  @NonNull
  public final TextView id;

  @NonNull
  public final CardView invite;

  @NonNull
  public final CardView logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView pay;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final CardView refresh;

  @NonNull
  public final TextView setUserMaterial;

  @NonNull
  public final ImageView setUserMaterialImg;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final LinearLayout userMaterial;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private UserMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton aBtnGoback,
      @NonNull CardView about, @NonNull CardView btnShare, @NonNull CardView email,
      @NonNull CardView friends, @NonNull TextView id, @NonNull CardView invite,
      @NonNull CardView logout, @NonNull TextView name, @NonNull CardView pay,
      @NonNull CircleImageView profilePicture, @NonNull CardView refresh,
      @NonNull TextView setUserMaterial, @NonNull ImageView setUserMaterialImg,
      @NonNull LinearLayout userInfo, @NonNull LinearLayout userMaterial, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.aBtnGoback = aBtnGoback;
    this.about = about;
    this.btnShare = btnShare;
    this.email = email;
    this.friends = friends;
    this.id = id;
    this.invite = invite;
    this.logout = logout;
    this.name = name;
    this.pay = pay;
    this.profilePicture = profilePicture;
    this.refresh = refresh;
    this.setUserMaterial = setUserMaterial;
    this.setUserMaterialImg = setUserMaterialImg;
    this.userInfo = userInfo;
    this.userMaterial = userMaterial;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make LayoutInflater return
    // the parent instead of the layout root, and bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.user_main, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static UserMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still held in id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and the
    // return at its end is reached only when all lookups succeeded.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.a_btn_goback;
      ImageButton aBtnGoback = rootView.findViewById(R.id.a_btn_goback);
      if (aBtnGoback == null) {
        break missingId;
      }

      id = R.id.about;
      CardView about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CardView btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.email;
      CardView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.friends;
      CardView friends = rootView.findViewById(R.id.friends);
      if (friends == null) {
        break missingId;
      }

      id = R.id.id;
      // The local is named idText because id is already the int that holds the current resource
      // ID.
      TextView idText = rootView.findViewById(R.id.id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.invite;
      CardView invite = rootView.findViewById(R.id.invite);
      if (invite == null) {
        break missingId;
      }

      id = R.id.logout;
      CardView logout = rootView.findViewById(R.id.logout);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      CardView pay = rootView.findViewById(R.id.pay);
      if (pay == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = rootView.findViewById(R.id.profile_picture);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.refresh;
      CardView refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.set_user_material;
      TextView setUserMaterial = rootView.findViewById(R.id.set_user_material);
      if (setUserMaterial == null) {
        break missingId;
      }

      id = R.id.set_user_material_img;
      ImageView setUserMaterialImg = rootView.findViewById(R.id.set_user_material_img);
      if (setUserMaterialImg == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = rootView.findViewById(R.id.user_info);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_material;
      LinearLayout userMaterial = rootView.findViewById(R.id.user_material);
      if (userMaterial == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(R.id.vip_icon);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and any other root type
      // throws ClassCastException here, after all lookups pass.
      return new UserMainBinding((LinearLayout) rootView, aBtnGoback, about, btnShare, email, friends,
          idText, invite, logout, name, pay, profilePicture, refresh, setUserMaterial,
          setUserMaterialImg, userInfo, userMaterial, vipIcon);
    }
    // Example: if about is missing, id still holds R.id.about, and getResourceName turns it into a
    // package:type/entry string ending in id/about, which is appended to the message. Only the
    // first missing view in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
