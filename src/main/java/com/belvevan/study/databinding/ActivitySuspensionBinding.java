/*
 * Binds the activity_suspension layout, which binds no child views by id, so the holder keeps only
 * its ConstraintLayout root. inflate builds the tree and passes it to bind, which checks for null
 * and wraps it.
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

public final class ActivitySuspensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySuspensionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching happens through addView below, and with
    // attachToParent true it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_suspension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuspensionBinding bind(@NonNull View rootView) {
    // No child lookups exist, so this check alone rejects a null root, which the cast below would
    // otherwise accept.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root of the layout is a ConstraintLayout.
    return new ActivitySuspensionBinding((ConstraintLayout) rootView);
  }
}
