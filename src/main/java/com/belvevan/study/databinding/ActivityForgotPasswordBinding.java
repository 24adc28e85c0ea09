/*
 * Binds the activity_forgot_password layout to typed fields. inflate builds the tree from that
 * layout and always finishes in bind. bind finds eight child views by id in a fixed order, stops
 * at the first one that is missing, and otherwise stores them with the root in a holder whose
 * fields never change after construction. Callers reach the widgets through these fields instead
 * of calling findViewById themselves.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button getCode;

  @NonNull
  public final ImageView imageLog;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button register;

  @NonNull
  public final EditText username;

  /**
   * Private, so bind is the only way to get an instance, which means every field has passed its
   * null check. The argument order must match the field order used in the call at the end of bind.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull Button getCode, @NonNull ImageView imageLog, @NonNull LinearLayout llUser,
      @NonNull Button login, @NonNull EditText password, @NonNull Button register,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.code = code;
    this.getCode = getCode;
    this.imageLog = imageLog;
    this.llUser = llUser;
    this.login = login;
    this.password = password;
    this.register = register;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to work out the root's layout parameters. Attaching is done separately,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.code;
      // The declared field class must match the widget class in the layout. An id found on a view
      // of a different class throws ClassCastException at this assignment instead of taking the
      // null branch.
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.getCode;
      Button getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.image_log;
      ImageView imageLog = rootView.findViewById(id);
      if (imageLog == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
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

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and is not looked up by id, so a layout whose root is
      // another class throws ClassCastException here even when all eight children were found.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, code, getCode, imageLog,
          llUser, login, password, register, username);
    }
    // id still holds the first lookup that failed. For example, if code and getCode are found but
    // image_log is not, the message names image_log, and password, register and username are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
