/*
 * Binds the ten views of the user_register layout, whose root is a RelativeLayout: EditTexts such
 * as code, name, password, passwords and username, the Buttons getCode, login and register, an
 * ImageView and the LinearLayout llUser. inflate builds the layout and passes its root to bind,
 * and bind can also be called directly on a root that already exists. bind finds each view by ID
 * in a fixed order and creates the instance only if all are found. A missing view ends it with a
 * NullPointerException that names the first absent ID.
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

/**
 * password and passwords are separate EditText fields bound to two distinct IDs.
 */
public final class UserRegisterBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot as a RelativeLayout rather than a plain View.
   */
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
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwords;

  @NonNull
  public final Button register;

  @NonNull
  public final EditText username;

  /**
   * The private constructor does no checks of its own, because bind rejects any null view before
   * calling it.
   */
  private UserRegisterBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull Button getCode, @NonNull ImageView imageLog, @NonNull LinearLayout llUser,
      @NonNull Button login, @NonNull EditText name, @NonNull EditText password,
      @NonNull EditText passwords, @NonNull Button register, @NonNull EditText username) {
    this.rootView = rootView;
    this.code = code;
    this.getCode = getCode;
    this.imageLog = imageLog;
    this.llUser = llUser;
    this.login = login;
    this.name = name;
    this.password = password;
    this.passwords = passwords;
    this.register = register;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would look in the wrong view. Passing parent still gives the root
    // layout params that match it.
    View root = inflater.inflate(R.layout.user_register, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws only once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static UserRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still held in id.
    int id;
    // Each lookup stores its ID in id first, so a break carries the ID of the missing view down to
    // the throw.
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(R.id.code);
      if (code == null) {
        break missingId;
      }

      id = R.id.getCode;
      Button getCode = rootView.findViewById(R.id.getCode);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.image_log;
      ImageView imageLog = rootView.findViewById(R.id.image_log);
      if (imageLog == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(R.id.ll_user);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwords;
      EditText passwords = rootView.findViewById(R.id.passwords);
      if (passwords == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(R.id.register);
      if (register == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new UserRegisterBinding((RelativeLayout) rootView, code, getCode, imageLog, llUser,
          login, name, password, passwords, register, username);
    }
    // Example: if both code and username are missing, id holds R.id.code when the block is left,
    // so the message names only code, the first ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
