/*
 * Binds R.layout.socr, a CardView-rooted layout, to four required views: two ImageViews, a
 * TextView and an EditText. The inflate overloads delegate to bind, which finds each id within the
 * given root and throws if one is absent. Its ids share names with those bound for
 * search_layout_xfc, but each lookup searches only the tree passed in, so the two bindings do not
 * pick up each other's views.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class SocrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView xfcOffBtn;

  @NonNull
  public final ImageView xfcSeekBtn;

  @NonNull
  public final TextView xfcSeekDn;

  @NonNull
  public final EditText xfcSeekEdt;

  private SocrBinding(@NonNull CardView rootView, @NonNull ImageView xfcOffBtn,
      @NonNull ImageView xfcSeekBtn, @NonNull TextView xfcSeekDn, @NonNull EditText xfcSeekEdt) {
    this.rootView = rootView;
    this.xfcOffBtn = xfcOffBtn;
    this.xfcSeekBtn = xfcSeekBtn;
    this.xfcSeekDn = xfcSeekDn;
    this.xfcSeekEdt = xfcSeekEdt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to create the root's layout params. The root is attached by the
    // addView below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.socr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.xfc_off_btn;
      ImageView xfcOffBtn = rootView.findViewById(id);
      if (xfcOffBtn == null) {
        break missingId;
      }

      id = R.id.xfc_seek_btn;
      ImageView xfcSeekBtn = rootView.findViewById(id);
      if (xfcSeekBtn == null) {
        break missingId;
      }

      id = R.id.xfc_seek_dn;
      TextView xfcSeekDn = rootView.findViewById(id);
      if (xfcSeekDn == null) {
        break missingId;
      }

      id = R.id.xfc_seek_edt;
      EditText xfcSeekEdt = rootView.findViewById(id);
      if (xfcSeekEdt == null) {
        break missingId;
      }

      // Reached only after all four views are found. The root must be a CardView, otherwise the
      // cast throws a ClassCastException instead of the missing-view exception.
      return new SocrBinding((CardView) rootView, xfcOffBtn, xfcSeekBtn, xfcSeekDn, xfcSeekEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
