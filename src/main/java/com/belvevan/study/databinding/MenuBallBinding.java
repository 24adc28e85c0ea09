/*
 * Binds the menu_ball layout: a RelativeLayout root holding one ImageView with ID menu_ball. Both
 * inflate overloads pass the inflated root to bind. bind finds that ImageView, casts the root and
 * builds the binding, or throws if the ImageView is absent.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

/**
 * Menu_ball.xml
 */
public final class MenuBallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null in every instance, since bind throws before construction when the lookup returns
   * null.
   */
  @NonNull
  public final ImageView menuBall;

  private MenuBallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuBall) {
    this.rootView = rootView;
    this.menuBall = menuBall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens in the addView call below
    // when requested.
    View root = inflater.inflate(R.layout.menu_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBallBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    // There is one required view. If it is absent, the exception names
    // "com.belvevan.study:id/menu_ball".
    missingId: {
      id = R.id.menu_ball;
      ImageView menuBall = rootView.findViewById(id);
      if (menuBall == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // the ImageView was found.
      return new MenuBallBinding((RelativeLayout) rootView, menuBall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
