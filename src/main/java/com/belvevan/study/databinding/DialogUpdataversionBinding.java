/*
 * Exposes the views of the dialog_updataversion layout as typed fields. Both inflate overloads
 * build the tree from R.layout.dialog_updataversion and pass its root to bind. bind finds five
 * TextViews beneath that root and hands them, with the root, to the private constructor. Because
 * bind throws instead of returning a partial result, every binding that exists holds non-null
 * references to all five views.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

/**
 * Dialog_updataversion.xml
 */
public final class DialogUpdataversionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout by bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogJiaqun;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView updataversionMsg;

  @NonNull
  public final TextView updataversionTitle;

  @NonNull
  public final TextView updataversioncode;

  private DialogUpdataversionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogJiaqun, @NonNull TextView dialogSure,
      @NonNull TextView updataversionMsg, @NonNull TextView updataversionTitle,
      @NonNull TextView updataversioncode) {
    this.rootView = rootView;
    this.dialogJiaqun = dialogJiaqun;
    this.dialogSure = dialogSure;
    this.updataversionMsg = updataversionMsg;
    this.updataversionTitle = updataversionTitle;
    this.updataversioncode = updataversioncode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attachment
    // is done separately below, so the view is added to the parent at most once.
    View root = inflater.inflate(R.layout.dialog_updataversion, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataversionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Leaving the labeled block skips the constructor call and reaches the throw with id still set
    // to the failing lookup. So if both dialog_jiaqun and dialog_sure are absent, only
    // dialog_jiaqun is reported.
    missingId: {
      id = R.id.dialog_jiaqun;
      TextView dialogJiaqun = rootView.findViewById(id);
      if (dialogJiaqun == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = rootView.findViewById(id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.updataversion_msg;
      TextView updataversionMsg = rootView.findViewById(id);
      if (updataversionMsg == null) {
        break missingId;
      }

      id = R.id.updataversion_title;
      TextView updataversionTitle = rootView.findViewById(id);
      if (updataversionTitle == null) {
        break missingId;
      }

      id = R.id.updataversioncode;
      TextView updataversioncode = rootView.findViewById(id);
      if (updataversioncode == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a LinearLayout then
      // fails with ClassCastException.
      return new DialogUpdataversionBinding((LinearLayout) rootView, dialogJiaqun, dialogSure,
          updataversionMsg, updataversionTitle, updataversioncode);
    }
    // The name has the form package:type/entry, for example "com.belvevan.study:id/dialog_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
