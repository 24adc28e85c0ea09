/*
 * Binds class_activity_option: the ivArrowLeft image, the lvContent list and the tvAlterDate text
 * are looked up once under the LinearLayout root and kept as final public fields. Each inflate
 * overload funnels into bind, and bind returns a binding only after all three lookups succeed.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ClassActivityOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final TextView tvAlterDate;

  private ClassActivityOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowLeft, @NonNull ListView lvContent, @NonNull TextView tvAlterDate) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.lvContent = lvContent;
    this.tvAlterDate = tvAlterDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_activity_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityOptionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order ivArrowLeft, lvContent, tvAlterDate, and id is overwritten before
    // each one, so the error names the first missing view in that order. For example, if only
    // lvContent is absent, the block stops before tvAlterDate and id still holds R.id.lvContent.
    missingId: {
      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.lvContent;
      ListView lvContent = rootView.findViewById(id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.tvAlterDate;
      TextView tvAlterDate = rootView.findViewById(id);
      if (tvAlterDate == null) {
        break missingId;
      }

      return new ClassActivityOptionBinding((LinearLayout) rootView, ivArrowLeft, lvContent,
          tvAlterDate);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
