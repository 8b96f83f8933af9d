/*
 * Gives typed access to the empty_mi_3_gw_device_detail layout: a QMUIRoundButton, an ImageView
 * and a TextView under a LinearLayout root. The inflate methods build the tree and pass it to
 * bind. bind confirms each required ID exists before creating the immutable holder, and throws on
 * the first absent one.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class EmptyMi3GwDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as QMUIRoundButton, so the layout's btn_add_new_group view must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final QMUIRoundButton btnAddNewGroup;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyWord;

  private EmptyMi3GwDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnAddNewGroup, @NonNull ImageView emptyImage,
      @NonNull TextView emptyWord) {
    this.rootView = rootView;
    this.btnAddNewGroup = btnAddNewGroup;
    this.emptyImage = emptyImage;
    this.emptyWord = emptyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMi3GwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMi3GwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. When attachToParent is true, the view is
    // added manually afterward, and a null parent then throws.
    View root = inflater.inflate(R.layout.empty_mi_3_gw_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMi3GwDeviceDetailBinding bind(@NonNull View rootView) {
    // Last ID attempted, which is the missing one whenever control leaves the block by break.
    int id;
    missingId: {
      // Lookups run button first, then image, then word. If the button is absent, the error names
      // btn_add_new_group even when the others are missing too.
      id = R.id.btn_add_new_group;
      QMUIRoundButton btnAddNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewGroup == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_word;
      TextView emptyWord = ViewBindings.findChildViewById(rootView, id);
      if (emptyWord == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to a layout whose root element is that
      // class.
      return new EmptyMi3GwDeviceDetailBinding((LinearLayout) rootView, btnAddNewGroup, emptyImage,
          emptyWord);
    }
    // Builds the exception text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
