/*
 * Binds the four views of the user_main__dialog layout under its LinearLayout root: a cancel
 * ImageButton, a confirm Button, the EditText editInputCode and the plain View line1. inflate
 * builds the layout and forwards its root to bind. bind finds each view by ID in turn and creates
 * the instance only when none is missing; otherwise it throws, naming the first absent ID.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class UserMainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editInputCode;

  @NonNull
  public final View line1;

  private UserMainDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText editInputCode, @NonNull View line1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editInputCode = editInputCode;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no container layout params, so the caller must place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root that bind needs; when
    // attachToParent is true, the view is added by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.user_main__dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMainDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still held in id.
    int id;
    // Each break leaves id holding the ID of the view that was just not found.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_input_code;
      EditText editInputCode = rootView.findViewById(R.id.edit_input_code);
      if (editInputCode == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is looked up as a plain View, so any view type in the layout satisfies it.
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new UserMainDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, editInputCode,
          line1);
    }
    // If both btn_cancel and line1 were absent, only btn_cancel would be named, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
