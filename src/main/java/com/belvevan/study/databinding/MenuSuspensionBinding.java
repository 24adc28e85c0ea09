/*
 * Binds the menu_suspension layout, whose root is itself a CircularActionMenu holding five
 * ImageViews with IDs menu_tools_01 to menu_tools_05. Inflation ends in bind, which casts the root
 * first. It then looks up the five ImageViews in numeric order and passes them all to the
 * constructor. getRoot and the menuSuspension field both hold the same root object.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;
import com.belvevan.study.view.CircularActionMenu;

/**
 * Menu_suspension.xml
 */
public final class MenuSuspensionBinding implements ViewBinding {
  @NonNull
  private final CircularActionMenu rootView;

  @NonNull
  public final CircularActionMenu menuSuspension;

  @NonNull
  public final ImageView menuTools01;

  @NonNull
  public final ImageView menuTools02;

  @NonNull
  public final ImageView menuTools03;

  @NonNull
  public final ImageView menuTools04;

  @NonNull
  public final ImageView menuTools05;

  private MenuSuspensionBinding(@NonNull CircularActionMenu rootView,
      @NonNull CircularActionMenu menuSuspension, @NonNull ImageView menuTools01,
      @NonNull ImageView menuTools02, @NonNull ImageView menuTools03,
      @NonNull ImageView menuTools04, @NonNull ImageView menuTools05) {
    this.rootView = rootView;
    this.menuSuspension = menuSuspension;
    this.menuTools01 = menuTools01;
    this.menuTools02 = menuTools02;
    this.menuTools03 = menuTools03;
    this.menuTools04 = menuTools04;
    this.menuTools05 = menuTools05;
  }

  @Override
  @NonNull
  public CircularActionMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, when asked for, is the addView call
    // below.
    View root = inflater.inflate(R.layout.menu_suspension, parent, false);
    // This call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSuspensionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    CircularActionMenu menuSuspension = (CircularActionMenu) rootView;

    int id;
    // The root is cast before this block, so a root of another type fails with ClassCastException
    // even when all five ImageViews exist. If menu_tools_03 is absent, id keeps its ID at the
    // break, and menu_tools_04 and menu_tools_05 are never checked.
    missingId: {
      id = R.id.menu_tools_01;
      ImageView menuTools01 = rootView.findViewById(id);
      if (menuTools01 == null) {
        break missingId;
      }

      id = R.id.menu_tools_02;
      ImageView menuTools02 = rootView.findViewById(id);
      if (menuTools02 == null) {
        break missingId;
      }

      id = R.id.menu_tools_03;
      ImageView menuTools03 = rootView.findViewById(id);
      if (menuTools03 == null) {
        break missingId;
      }

      id = R.id.menu_tools_04;
      ImageView menuTools04 = rootView.findViewById(id);
      if (menuTools04 == null) {
        break missingId;
      }

      id = R.id.menu_tools_05;
      ImageView menuTools05 = rootView.findViewById(id);
      if (menuTools05 == null) {
        break missingId;
      }

      // The root is cast a second time here; the result is the same object already held in
      // menuSuspension.
      return new MenuSuspensionBinding((CircularActionMenu) rootView, menuSuspension, menuTools01,
          menuTools02, menuTools03, menuTools04, menuTools05);
    }
    // A missing menu_tools_05, for example, yields "com.belvevan.study:id/menu_tools_05" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
