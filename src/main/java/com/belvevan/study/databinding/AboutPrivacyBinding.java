/*
 * Binds the about_privacy layout to its back button and WebView. inflate builds the layout and
 * passes it to bind, which looks up both views and returns a binding only if both exist, or throws
 * a NullPointerException that names the missing ID.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class AboutPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aAboutBtnGoback;

  @NonNull
  public final WebView aboutPrivacyWebview;

  /**
   * Private; bind calls it only after both views are found.
   */
  private AboutPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aAboutBtnGoback, @NonNull WebView aboutPrivacyWebview) {
    this.rootView = rootView;
    this.aAboutBtnGoback = aAboutBtnGoback;
    this.aboutPrivacyWebview = aboutPrivacyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.about_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The back button is checked first, so if both views are missing the error names only the back
    // button.
    missingId: {
      id = R.id.a_about_btn_goback;
      ImageButton aAboutBtnGoback = rootView.findViewById(id);
      if (aAboutBtnGoback == null) {
        break missingId;
      }

      id = R.id.about_privacy_webview;
      WebView aboutPrivacyWebview = rootView.findViewById(id);
      if (aboutPrivacyWebview == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and any other root throws ClassCastException.
      return new AboutPrivacyBinding((LinearLayout) rootView, aAboutBtnGoback, aboutPrivacyWebview);
    }
    // The error gives the full resource name of the missing view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
