/*
 * Binds the activity_click layout to its back button, two layout rows, four SwitchCompat toggles
 * and a header image. inflate builds the layout and passes it to bind. bind looks up the eight
 * views in a fixed order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.belvevan.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belvevan.study.R;

public final class ActivityClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton aClickBtnGoback;

  @NonNull
  public final LinearLayout clickSetAuxiliary;

  @NonNull
  public final LinearLayout clickSetSuspension;

  @NonNull
  public final SwitchCompat clickSwAuxiliary;

  @NonNull
  public final SwitchCompat clickSwScreenshot;

  @NonNull
  public final SwitchCompat clickSwSuspension;

  @NonNull
  public final SwitchCompat clickSwToolsball;

  @NonNull
  public final ImageView headImage;

  /**
   * Private, so every instance comes from bind with all eight views found and non-null.
   */
  private ActivityClickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton aClickBtnGoback, @NonNull LinearLayout clickSetAuxiliary,
      @NonNull LinearLayout clickSetSuspension, @NonNull SwitchCompat clickSwAuxiliary,
      @NonNull SwitchCompat clickSwScreenshot, @NonNull SwitchCompat clickSwSuspension,
      @NonNull SwitchCompat clickSwToolsball, @NonNull ImageView headImage) {
    this.rootView = rootView;
    this.aClickBtnGoback = aClickBtnGoback;
    this.clickSetAuxiliary = clickSetAuxiliary;
    this.clickSetSuspension = clickSetSuspension;
    this.clickSwAuxiliary = clickSwAuxiliary;
    this.clickSwScreenshot = clickSwScreenshot;
    this.clickSwSuspension = clickSwSuspension;
    this.clickSwToolsball = clickSwToolsball;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters from the XML have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so bind gets
    // the layout's root rather than the parent; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClickBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view, and control
    // skips to the error below; success returns from inside the block.
    missingId: {
      id = R.id.a_click_btn_goback;
      ImageButton aClickBtnGoback = rootView.findViewById(id);
      if (aClickBtnGoback == null) {
        break missingId;
      }

      id = R.id.click_set_auxiliary;
      LinearLayout clickSetAuxiliary = rootView.findViewById(id);
      if (clickSetAuxiliary == null) {
        break missingId;
      }

      id = R.id.click_set_suspension;
      LinearLayout clickSetSuspension = rootView.findViewById(id);
      if (clickSetSuspension == null) {
        break missingId;
      }

      // The four switches are looked up in a fixed order, so if several are missing the error
      // names the auxiliary switch first.
      id = R.id.click_sw_auxiliary;
      SwitchCompat clickSwAuxiliary = rootView.findViewById(id);
      if (clickSwAuxiliary == null) {
        break missingId;
      }

      id = R.id.click_sw_screenshot;
      SwitchCompat clickSwScreenshot = rootView.findViewById(id);
      if (clickSwScreenshot == null) {
        break missingId;
      }

      id = R.id.click_sw_suspension;
      SwitchCompat clickSwSuspension = rootView.findViewById(id);
      if (clickSwSuspension == null) {
        break missingId;
      }

      id = R.id.click_sw_toolsball;
      SwitchCompat clickSwToolsball = rootView.findViewById(id);
      if (clickSwToolsball == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityClickBinding((LinearLayout) rootView, aClickBtnGoback, clickSetAuxiliary,
          clickSetSuspension, clickSwAuxiliary, clickSwScreenshot, clickSwSuspension,
          clickSwToolsball, headImage);
    }
    // Reports the full resource name, for example "com.belvevan.study:id/head_image", rather than the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
