/*
 * Gives typed access to the nine views of the user_material layout, whose root is a LinearLayout:
 * a back ImageButton, a CircleImageView profile picture, and TextViews such as email, name, sex,
 * types and vipData. An instance comes from inflate, which builds the layout and passes its root
 * to bind, or from bind on an existing root. bind looks up every view in a fixed order and builds
 * the object only when all are present; otherwise it throws a NullPointerException that names the
 * first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * R.id.email is the same constant that UserMainBinding looks up as a CardView, while here it must
 * be a TextView, so each binding class works only with its own layout.
 */
public final class UserMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aBtnGoback;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView replaceProfilePicture;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView types;

  @NonNull
  public final TextView vipData;

  /**
   * Private, so only bind creates instances, after checking that no argument is null.
   */
  private UserMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageButton aBtnGoback,
      @NonNull TextView email, @NonNull TextView id, @NonNull TextView name,
      @NonNull CircleImageView profilePicture, @NonNull TextView replaceProfilePicture,
      @NonNull TextView sex, @NonNull TextView types, @NonNull TextView vipData) {
    this.rootView = rootView;
    this.aBtnGoback = aBtnGoback;
    this.email = email;
    this.id = id;
    this.name = name;
    this.profilePicture = profilePicture;
    this.replaceProfilePicture = replaceProfilePicture;
    this.sex = sex;
    this.types = types;
    this.vipData = vipData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that the returned view is this layout's root and not the
    // parent, which bind would otherwise search and cast.
    View root = inflater.inflate(R.layout.user_material, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMaterialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still held in id.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and the return inside is
    // reached only if all nine lookups succeed.
    missingId: {
      id = R.id.a_btn_goback;
      ImageButton aBtnGoback = rootView.findViewById(R.id.a_btn_goback);
      if (aBtnGoback == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.id;
      // Named idText because the int id already holds the resource ID being checked.
      TextView idText = rootView.findViewById(R.id.id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = rootView.findViewById(R.id.profile_picture);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.replace_profile_picture;
      TextView replaceProfilePicture = rootView.findViewById(R.id.replace_profile_picture);
      if (replaceProfilePicture == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(R.id.sex);
      if (sex == null) {
        break missingId;
      }

      id = R.id.types;
      TextView types = rootView.findViewById(R.id.types);
      if (types == null) {
        break missingId;
      }

      id = R.id.vip_data;
      TextView vipData = rootView.findViewById(R.id.vip_data);
      if (vipData == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; any other type throws ClassCastException
      // at this cast.
      return new UserMaterialBinding((LinearLayout) rootView, aBtnGoback, email, idText, name,
          profilePicture, replaceProfilePicture, sex, types, vipData);
    }
    // Example: with sex missing, id still equals R.id.sex, so the message ends with a resource
    // name of the form package:id/sex; a view checked earlier that is also missing would be
    // reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
