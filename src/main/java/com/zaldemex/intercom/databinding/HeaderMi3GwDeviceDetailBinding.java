/*
 * Gives typed access to the seven child views of the header_mi_3_gw_device_detail layout: three
 * TextViews, two LinearLayouts, an ImageView and a QMUILinearLayout, under a LinearLayout root.
 * inflate creates the hierarchy and calls bind. bind resolves each child by id, in the same order
 * as the constructor's parameters, and builds the binding only once all seven are present.
 * Otherwise it stops at the first missing id and throws a NullPointerException carrying that id's
 * resource name.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class HeaderMi3GwDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allGroupCount;

  @NonNull
  public final LinearLayout currentGroupLayout;

  @NonNull
  public final TextView currentGroupName;

  @NonNull
  public final ImageView groupManager;

  @NonNull
  public final LinearLayout listenGroupLayout;

  @NonNull
  public final TextView listenGroupName;

  /**
   * Typed as the QMUI library's LinearLayout subtype, so the view found at its id must be that
   * type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout topGroupInfoLayout;

  /**
   * Only bind calls this constructor, and bind passes only views it has found, so every instance
   * holds seven non-null views.
   */
  private HeaderMi3GwDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allGroupCount, @NonNull LinearLayout currentGroupLayout,
      @NonNull TextView currentGroupName, @NonNull ImageView groupManager,
      @NonNull LinearLayout listenGroupLayout, @NonNull TextView listenGroupName,
      @NonNull QMUILinearLayout topGroupInfoLayout) {
    this.rootView = rootView;
    this.allGroupCount = allGroupCount;
    this.currentGroupLayout = currentGroupLayout;
    this.currentGroupName = currentGroupName;
    this.groupManager = groupManager;
    this.listenGroupLayout = listenGroupLayout;
    this.listenGroupName = listenGroupName;
    this.topGroupInfoLayout = topGroupInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMi3GwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMi3GwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a true attachToParent then adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_mi_3_gw_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMi3GwDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps to the throw below with id still holding the id whose lookup
    // failed.
    missingId: {
      id = R.id.all_group_count;
      TextView allGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (allGroupCount == null) {
        break missingId;
      }

      id = R.id.current_group_layout;
      LinearLayout currentGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentGroupLayout == null) {
        break missingId;
      }

      id = R.id.current_group_name;
      TextView currentGroupName = ViewBindings.findChildViewById(rootView, id);
      if (currentGroupName == null) {
        break missingId;
      }

      id = R.id.group_manager;
      ImageView groupManager = ViewBindings.findChildViewById(rootView, id);
      if (groupManager == null) {
        break missingId;
      }

      id = R.id.listen_group_layout;
      LinearLayout listenGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (listenGroupLayout == null) {
        break missingId;
      }

      id = R.id.listen_group_name;
      TextView listenGroupName = ViewBindings.findChildViewById(rootView, id);
      if (listenGroupName == null) {
        break missingId;
      }

      // Checked last, so this view is reported only when the six earlier views are all present.
      id = R.id.top_group_info_layout;
      QMUILinearLayout topGroupInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topGroupInfoLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HeaderMi3GwDeviceDetailBinding((LinearLayout) rootView, allGroupCount,
          currentGroupLayout, currentGroupName, groupManager, listenGroupLayout, listenGroupName,
          topGroupInfoLayout);
    }
    // The message ends with the missing entry, for example id/listen_group_name when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
