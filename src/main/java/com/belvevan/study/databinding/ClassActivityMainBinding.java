/*
 * Binds class_activity_main, whose single required child is the TimeTableView with id timeTable,
 * to its LinearLayout root. inflate builds the view tree and hands it to bind, which looks the
 * child up once and stores it in a final field, so later code reads binding.timeTable without
 * repeating the lookup.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;
import com.belvevan.study.myClass.view.TimeTableView;

public final class ClassActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeTableView timeTable;

  private ClassActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull TimeTableView timeTable) {
    this.rootView = rootView;
    this.timeTable = timeTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // findViewById is generic, so the result is cast to TimeTableView on assignment. A view of
      // another class under this id throws ClassCastException, while an absent id returns null and
      // reaches the throw below.
      id = R.id.timeTable;
      TimeTableView timeTable = rootView.findViewById(id);
      if (timeTable == null) {
        break missingId;
      }

      return new ClassActivityMainBinding((LinearLayout) rootView, timeTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
