/*
 * Gives typed access to the sixteen required views of R.layout.user_login. It is a
 * RelativeLayout-rooted form with two EditTexts, two Buttons, a CheckBox, four ImageViews, three
 * TextViews, two nested RelativeLayouts and two plain Views. The inflate overloads create the tree
 * and pass it to bind, which walks the ids in a fixed order. The binding is constructed only when
 * every one resolves. All fields are final and set once in the private constructor, so the binding
 * reflects the views present at bind time.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class UserLoginBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckbox;

  @NonNull
  public final ImageView imgUseAvatar;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivUserIconName;

  @NonNull
  public final ImageView ivUserIconPwd;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView noLogin;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button register;

  @NonNull
  public final RelativeLayout rlUserPassword;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final TextView tvRetrieve;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final EditText username;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup. Where the
   * declared type is specific, a mismatch throws instead.
   */
  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPwd;

  private UserLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheckbox,
      @NonNull ImageView imgUseAvatar, @NonNull ImageView ivPwdClear,
      @NonNull ImageView ivUserIconName, @NonNull ImageView ivUserIconPwd, @NonNull Button login,
      @NonNull TextView noLogin, @NonNull EditText password, @NonNull Button register,
      @NonNull RelativeLayout rlUserPassword, @NonNull RelativeLayout rlUsername,
      @NonNull TextView tvRetrieve, @NonNull TextView tvTitleBar, @NonNull EditText username,
      @NonNull View viewName, @NonNull View viewPwd) {
    this.rootView = rootView;
    this.cbCheckbox = cbCheckbox;
    this.imgUseAvatar = imgUseAvatar;
    this.ivPwdClear = ivPwdClear;
    this.ivUserIconName = ivUserIconName;
    this.ivUserIconPwd = ivUserIconPwd;
    this.login = login;
    this.noLogin = noLogin;
    this.password = password;
    this.register = register;
    this.rlUserPassword = rlUserPassword;
    this.rlUsername = rlUsername;
    this.tvRetrieve = tvRetrieve;
    this.tvTitleBar = tvTitleBar;
    this.username = username;
    this.viewName = viewName;
    this.viewPwd = viewPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params without attaching. Attaching then
    // depends only on attachToParent, and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_checkbox;
      CheckBox cbCheckbox = rootView.findViewById(id);
      if (cbCheckbox == null) {
        break missingId;
      }

      id = R.id.img_use_avatar;
      ImageView imgUseAvatar = rootView.findViewById(id);
      if (imgUseAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pwdClear;
      ImageView ivPwdClear = rootView.findViewById(id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.iv_userIconName;
      ImageView ivUserIconName = rootView.findViewById(id);
      if (ivUserIconName == null) {
        break missingId;
      }

      id = R.id.iv_userIconPwd;
      ImageView ivUserIconPwd = rootView.findViewById(id);
      if (ivUserIconPwd == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.no_login;
      TextView noLogin = rootView.findViewById(id);
      if (noLogin == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.rl_userPassword;
      // findViewById's result is cast to the declared type at the assignment. A view with id
      // rl_userPassword that is not a RelativeLayout therefore throws a ClassCastException here
      // instead of reaching the missing-view path.
      RelativeLayout rlUserPassword = rootView.findViewById(id);
      if (rlUserPassword == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = rootView.findViewById(id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.tv_retrieve;
      TextView tvRetrieve = rootView.findViewById(id);
      if (tvRetrieve == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = rootView.findViewById(id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // viewName and viewPwd are the last two checks, so they are looked up only after all
      // fourteen earlier views were found. A layout missing both username and viewPwd reports
      // username.
      id = R.id.viewName;
      View viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewPwd;
      View viewPwd = rootView.findViewById(id);
      if (viewPwd == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root must be a RelativeLayout, otherwise this cast
      // throws a ClassCastException.
      return new UserLoginBinding((RelativeLayout) rootView, cbCheckbox, imgUseAvatar, ivPwdClear,
          ivUserIconName, ivUserIconPwd, login, noLogin, password, register, rlUserPassword,
          rlUsername, tvRetrieve, tvTitleBar, username, viewName, viewPwd);
    }
    // The message carries the qualified resource name rather than the raw int, so the failing id
    // is readable. For example, a missing viewPwd yields a name ending in ":id/viewPwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
