/*
 * Binds the user_guide_muli_device_manager layout: a RelativeLayout root with guide text, a
 * LinearLayout, a device-manager RelativeLayout, a point view, a title text and a vertical line.
 * Both inflate overloads create the tree and pass it to bind, which resolves six ids in field
 * order and stops at the first one it cannot find. That id's resource name goes into the thrown
 * NullPointerException; otherwise all fields are set once.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class UserGuideMuliDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideText;

  /**
   * Found by R.id.layout, not by an id spelled like the field.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RelativeLayout myDeviceManager;

  @NonNull
  public final View point;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final View verticalLine;

  private UserGuideMuliDeviceManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guideText, @NonNull LinearLayout layout_2,
      @NonNull RelativeLayout myDeviceManager, @NonNull View point, @NonNull TextView titleBarTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.layout_2 = layout_2;
    this.myDeviceManager = myDeviceManager;
    this.point = point;
    this.titleBarTitle = titleBarTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuideMuliDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideMuliDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; addView then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_guide_muli_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuideMuliDeviceManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each search, so a break leaves it naming the first missing view; for
    // example, a missing guide_text stops the search before R.id.layout is tried.
    missingId: {
      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The local keeps the field's name layout_2, while the id searched is R.id.layout.
      id = R.id.layout;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.my_device_manager;
      RelativeLayout myDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceManager == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout.
      return new UserGuideMuliDeviceManagerBinding((RelativeLayout) rootView, guideText, layout_2,
          myDeviceManager, point, titleBarTitle, verticalLine);
    }
    // Reached only through a break; the resource name makes the message show which required view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
