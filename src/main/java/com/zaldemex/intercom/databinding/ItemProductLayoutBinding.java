/*
 * Binds a product item layout: a LinearLayout root holding a QMUILinearLayout, a product image and
 * a FyTextView name. inflate builds the item from its layout resource and passes it to bind. bind
 * looks up the three children by id in order and returns a binding, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants; this is a separate view, not the root.
   */
  @NonNull
  public final QMUILinearLayout dolphinLayoutBottomShadow;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final FyTextView productName;

  /**
   * Private, so instances come only through bind after all three children are confirmed present.
   */
  private ItemProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout dolphinLayoutBottomShadow,
      @NonNull AppCompatImageView productImage, @NonNull FyTextView productName) {
    this.rootView = rootView;
    this.dolphinLayoutBottomShadow = dolphinLayoutBottomShadow;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the item is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // A child that has this id but is not a QMUILinearLayout throws ClassCastException on
      // assignment, not the missing-id exception.
      id = R.id.dolphin_layout_bottom_shadow;
      QMUILinearLayout dolphinLayoutBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (dolphinLayoutBottomShadow == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      FyTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout here and
      // throws ClassCastException if it is anything else.
      return new ItemProductLayoutBinding((LinearLayout) rootView, dolphinLayoutBottomShadow,
          productImage, productName);
    }
    // For example, if product_image is missing, id was last set to R.id.product_image and the
    // message ends in "id/product_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
