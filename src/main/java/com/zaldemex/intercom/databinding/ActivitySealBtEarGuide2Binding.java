/*
 * Binds the center image, the mode selector image and the scan button of the
 * activity_seal_bt_ear_guide2 layout, whose root is a LinearLayout. Both inflate overloads
 * delegate to bind. bind looks up the three children in a fixed order and throws at the first one
 * missing, so the binding is built only when all three exist.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class ActivitySealBtEarGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView enterConnBtEarModeSelector;

  @NonNull
  public final FrameLayout scanBtn;

  private ActivitySealBtEarGuide2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerImage, @NonNull ImageView enterConnBtEarModeSelector,
      @NonNull FrameLayout scanBtn) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.enterConnBtEarModeSelector = enterConnBtEarModeSelector;
    this.scanBtn = scanBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealBtEarGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealBtEarGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which gives the root parent-based layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_seal_bt_ear_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealBtEarGuide2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id at the view that failed.
    missingId: {
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // Reached only when center_image was found. If this view is missing as well, only its id is
      // reported, not both.
      id = R.id.enter_conn_bt_ear_mode_selector;
      ImageView enterConnBtEarModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (enterConnBtEarModeSelector == null) {
        break missingId;
      }

      // Only the last of the three lookups reaches the constructor below, and only when it
      // succeeds.
      id = R.id.scan_btn;
      FrameLayout scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      // The constructor receives the views in field order, and the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivitySealBtEarGuide2Binding((LinearLayout) rootView, centerImage,
          enterConnBtEarModeSelector, scanBtn);
    }
    // For example, if only scan_btn is missing, id is R.id.scan_btn and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
