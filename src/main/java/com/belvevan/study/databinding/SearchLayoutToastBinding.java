/*
 * Wraps the toast-style layout R.layout.search_layout_toast, whose root is a LinearLayout holding
 * two required TextViews, so callers reach them through fields instead of repeated lookups. Either
 * inflate overload builds that tree and hands it to bind, which finds both views by id and
 * constructs the instance. bind can also be called directly on a tree that was inflated elsewhere.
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

public final class SearchLayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xfcToastDn;

  @NonNull
  public final TextView xfcToastTt;

  private SearchLayoutToastBinding(@NonNull LinearLayout rootView, @NonNull TextView xfcToastDn,
      @NonNull TextView xfcToastTt) {
    this.rootView = rootView;
    this.xfcToastDn = xfcToastDn;
    this.xfcToastTt = xfcToastTt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent, while attaching is left to the explicit addView below. With attachToParent
    // true and a null parent, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.xfc_toast_dn;
      TextView xfcToastDn = rootView.findViewById(id);
      if (xfcToastDn == null) {
        break missingId;
      }

      id = R.id.xfc_toast_tt;
      TextView xfcToastTt = rootView.findViewById(id);
      if (xfcToastTt == null) {
        break missingId;
      }

      return new SearchLayoutToastBinding((LinearLayout) rootView, xfcToastDn, xfcToastTt);
    }
    // getResourceName gives the qualified "package:id/name" form. If xfc_toast_dn and xfc_toast_tt
    // are both missing, the first check breaks, so only xfc_toast_dn is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
