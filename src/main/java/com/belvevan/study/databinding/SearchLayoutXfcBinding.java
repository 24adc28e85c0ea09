/*
 * Exposes the six required child views of R.layout.search_layout_xfc, a CardView-rooted layout
 * with three ImageViews, an EditText and two TextViews, as public final fields. The inflate
 * overloads build that layout and pass its root to bind. bind looks up each id in a fixed order
 * and either constructs the binding or throws, naming the first absent id. An instance keeps the
 * references it was given and never queries the tree again, so views replaced after binding are
 * not reflected in its fields.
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

public final class SearchLayoutXfcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView xfcExitBtn;

  @NonNull
  public final ImageView xfcOffBtn;

  @NonNull
  public final ImageView xfcSeekBtn;

  @NonNull
  public final TextView xfcSeekDn;

  @NonNull
  public final EditText xfcSeekEdt;

  @NonNull
  public final TextView xfcSeekTt;

  private SearchLayoutXfcBinding(@NonNull CardView rootView, @NonNull ImageView xfcExitBtn,
      @NonNull ImageView xfcOffBtn, @NonNull ImageView xfcSeekBtn, @NonNull TextView xfcSeekDn,
      @NonNull EditText xfcSeekEdt, @NonNull TextView xfcSeekTt) {
    this.rootView = rootView;
    this.xfcExitBtn = xfcExitBtn;
    this.xfcOffBtn = xfcOffBtn;
    this.xfcSeekBtn = xfcSeekBtn;
    this.xfcSeekDn = xfcSeekDn;
    this.xfcSeekEdt = xfcSeekEdt;
    this.xfcSeekTt = xfcSeekTt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutXfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutXfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached. Attaching happens only
    // when asked, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.search_layout_xfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutXfcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id the error names. If both xfc_off_btn and xfc_seek_edt are
    // absent, the break at xfc_off_btn leaves id set to it, and the xfc_seek_edt check is never
    // reached.
    missingId: {
      id = R.id.xfc_exit_btn;
      ImageView xfcExitBtn = rootView.findViewById(id);
      if (xfcExitBtn == null) {
        break missingId;
      }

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

      id = R.id.xfc_seek_tt;
      TextView xfcSeekTt = rootView.findViewById(id);
      if (xfcSeekTt == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The cast requires the root to be a
      // CardView; any other root type makes bind throw a ClassCastException at this point.
      return new SearchLayoutXfcBinding((CardView) rootView, xfcExitBtn, xfcOffBtn, xfcSeekBtn,
          xfcSeekDn, xfcSeekEdt, xfcSeekTt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
