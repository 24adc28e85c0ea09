/*
 * Binds dialog_set_auxiliary: a SeekBar and its text, a LinearLayout and its text, and two
 * Buttons, all under a LinearLayout root. bind resolves the six children in order and builds the
 * binding only when none is missing. Callers can therefore wire the seek bar, the LinearLayout and
 * both buttons through the fields right after inflate.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class DialogSetAuxiliaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The SeekBar and dialogAuxBarSeekText are separate views and nothing here links them, so any
   * update of the text from the bar's progress must come from the caller.
   */
  @NonNull
  public final SeekBar dialogAuxBarSeek;

  @NonNull
  public final TextView dialogAuxBarSeekText;

  /**
   * Typed LinearLayout, not Button, despite its name. Its label lives in the separate
   * dialogAuxBtnButtonText field.
   */
  @NonNull
  public final LinearLayout dialogAuxBtnButton;

  @NonNull
  public final TextView dialogAuxBtnButtonText;

  @NonNull
  public final Button dialogAuxButtonCancel;

  @NonNull
  public final Button dialogAuxButtonSave;

  private DialogSetAuxiliaryBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar dialogAuxBarSeek, @NonNull TextView dialogAuxBarSeekText,
      @NonNull LinearLayout dialogAuxBtnButton, @NonNull TextView dialogAuxBtnButtonText,
      @NonNull Button dialogAuxButtonCancel, @NonNull Button dialogAuxButtonSave) {
    this.rootView = rootView;
    this.dialogAuxBarSeek = dialogAuxBarSeek;
    this.dialogAuxBarSeekText = dialogAuxBarSeekText;
    this.dialogAuxBtnButton = dialogAuxBtnButton;
    this.dialogAuxBtnButtonText = dialogAuxBtnButtonText;
    this.dialogAuxButtonCancel = dialogAuxButtonCancel;
    this.dialogAuxButtonSave = dialogAuxButtonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAuxiliaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAuxiliaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_auxiliary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAuxiliaryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_aux_bar_seek;
      SeekBar dialogAuxBarSeek = rootView.findViewById(id);
      if (dialogAuxBarSeek == null) {
        break missingId;
      }

      id = R.id.dialog_aux_bar_seek_text;
      TextView dialogAuxBarSeekText = rootView.findViewById(id);
      if (dialogAuxBarSeekText == null) {
        break missingId;
      }

      id = R.id.dialog_aux_btn_button;
      // If the layout gave this id a view that is not a LinearLayout, the implicit cast here would
      // throw ClassCastException instead of reaching the missing-view error.
      LinearLayout dialogAuxBtnButton = rootView.findViewById(id);
      if (dialogAuxBtnButton == null) {
        break missingId;
      }

      id = R.id.dialog_aux_btn_button_text;
      TextView dialogAuxBtnButtonText = rootView.findViewById(id);
      if (dialogAuxBtnButtonText == null) {
        break missingId;
      }

      id = R.id.dialog_aux_button_cancel;
      Button dialogAuxButtonCancel = rootView.findViewById(id);
      if (dialogAuxButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_aux_button_save;
      Button dialogAuxButtonSave = rootView.findViewById(id);
      if (dialogAuxButtonSave == null) {
        break missingId;
      }

      // The root cast is checked only now, after all six lookups. A root of another class still
      // passes the lookups and then fails here with ClassCastException.
      return new DialogSetAuxiliaryBinding((LinearLayout) rootView, dialogAuxBarSeek,
          dialogAuxBarSeekText, dialogAuxBtnButton, dialogAuxBtnButtonText, dialogAuxButtonCancel,
          dialogAuxButtonSave);
    }
    // getResourceName runs only on the failure path, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
