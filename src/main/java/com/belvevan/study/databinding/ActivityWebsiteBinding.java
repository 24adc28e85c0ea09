/*
 * Binds the activity_website layout, which exposes no child views: the object only wraps the
 * ConstraintLayout root returned by getRoot. Both inflate overloads share one path and end in
 * bind.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ActivityWebsiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWebsiteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebsiteBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time, so a null root is rejected
    // here with the parameter name as the message. With no child lookups, the only other failure
    // is the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWebsiteBinding((ConstraintLayout) rootView);
  }
}
