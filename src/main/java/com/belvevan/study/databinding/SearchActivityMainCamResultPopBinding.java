/*
 * Binds the search_activity_main_cam_result_pop layout, whose ScrollView root is exposed both
 * through getRoot and as the resultPop field. bind casts the root and finds the one TextView
 * result_text beneath it. It then builds the binding, or throws if that TextView is absent.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

/**
 * Search_activity_main_cam_result_pop.xml
 */
public final class SearchActivityMainCamResultPopBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it rather than searching for a child.
   */
  @NonNull
  public final ScrollView resultPop;

  @NonNull
  public final TextView resultText;

  private SearchActivityMainCamResultPopBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView resultPop, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultPop = resultPop;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMainCamResultPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityMainCamResultPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, when requested, is the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_activity_main_cam_result_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMainCamResultPopBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its ID.
    ScrollView resultPop = (ScrollView) rootView;

    // The root cast above runs before this lookup, so a root of another type fails with
    // ClassCastException before result_text is searched for.
    int id;
    // Only result_text is looked up. If it is absent, the exception names
    // "com.belvevan.study:id/result_text".
    missingId: {
      id = R.id.result_text;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // The second cast returns the same ScrollView already held in resultPop.
      return new SearchActivityMainCamResultPopBinding((ScrollView) rootView, resultPop, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
