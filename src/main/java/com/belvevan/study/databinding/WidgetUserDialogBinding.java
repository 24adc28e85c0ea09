/*
 * Binds the four text views of the widget_user_dialog layout under a LinearLayoutCompat root: two
 * TextViews, tvDialogNo and tvDialogOk, and two AppCompatTextViews for the title and content.
 * inflate builds the layout and forwards its root to bind. bind finds each view by ID in a fixed
 * order and creates the instance only if all four exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class WidgetUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDialogNo;

  @NonNull
  public final TextView tvDialogOk;

  @NonNull
  public final AppCompatTextView tvSprintContent;

  @NonNull
  public final AppCompatTextView tvSprintTitle;

  /**
   * Private, so instances come only from bind, which has checked every view for null.
   */
  private WidgetUserDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDialogNo, @NonNull TextView tvDialogOk,
      @NonNull AppCompatTextView tvSprintContent, @NonNull AppCompatTextView tvSprintTitle) {
    this.rootView = rootView;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogOk = tvDialogOk;
    this.tvSprintContent = tvSprintContent;
    this.tvSprintTitle = tvSprintTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.widget_user_dialog, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID still held in id.
    int id;
    // Each lookup records its ID in id before searching, so a break reports the view that was not
    // found.
    missingId: {
      id = R.id.tv_dialog_no;
      TextView tvDialogNo = rootView.findViewById(R.id.tv_dialog_no);
      if (tvDialogNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ok;
      TextView tvDialogOk = rootView.findViewById(R.id.tv_dialog_ok);
      if (tvDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_sprint_content;
      AppCompatTextView tvSprintContent = rootView.findViewById(R.id.tv_sprint_content);
      if (tvSprintContent == null) {
        break missingId;
      }

      id = R.id.tv_sprint_title;
      AppCompatTextView tvSprintTitle = rootView.findViewById(R.id.tv_sprint_title);
      if (tvSprintTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayoutCompat, or the cast throws
      // ClassCastException.
      return new WidgetUserDialogBinding((LinearLayoutCompat) rootView, tvDialogNo, tvDialogOk,
          tvSprintContent, tvSprintTitle);
    }
    // Example: if tv_sprint_title is missing, the three earlier lookups pass and id holds
    // R.id.tv_sprint_title, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
