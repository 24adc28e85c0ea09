/*
 * Binds R.layout.user_invite_code, a LinearLayout-rooted layout with an ImageButton, two Buttons,
 * an EditText and a TextView, exposing each as a field. The inflate overloads delegate to bind,
 * which checks the five ids in turn and throws on the first one not found under the root. On
 * success, getRoot returns the same root view that bind received, cast to LinearLayout.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class UserInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aBtnGoback;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText editInputCode;

  @NonNull
  public final TextView tvInviteCode;

  private UserInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton aBtnGoback,
      @NonNull Button btnConfirm, @NonNull Button btnShare, @NonNull EditText editInputCode,
      @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.aBtnGoback = aBtnGoback;
    this.btnConfirm = btnConfirm;
    this.btnShare = btnShare;
    this.editInputCode = editInputCode;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params. Attachment happens separately
    // and only when attachToParent is true, so a null parent combined with true throws at addView.
    View root = inflater.inflate(R.layout.user_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInviteCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The reported id depends on this lookup order, not on position in the layout. A tree
      // lacking both btn_share and tv_invite_code stops at btn_share and reports only that one.
      id = R.id.a_btn_goback;
      ImageButton aBtnGoback = rootView.findViewById(id);
      if (aBtnGoback == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edit_input_code;
      EditText editInputCode = rootView.findViewById(id);
      if (editInputCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = rootView.findViewById(id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // All five lookups succeeded. A root that is not a LinearLayout makes this cast throw a
      // ClassCastException.
      return new UserInviteCodeBinding((LinearLayout) rootView, aBtnGoback, btnConfirm, btnShare,
          editInputCode, tvInviteCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
