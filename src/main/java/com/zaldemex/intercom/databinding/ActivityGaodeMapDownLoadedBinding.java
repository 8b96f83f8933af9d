/*
 * Binds the downloaded offline map screen to typed fields for its item row, its list, an
 * empty-content layout and its top bar. inflate builds the view tree from the layout resource and
 * passes it to bind. bind looks up the four children in a fixed order and constructs the binding
 * only if all are found; otherwise it throws with the first missing id. The root is a
 * QMUIWindowInsetLinearLayout, so getRoot returns that type rather than a plain LinearLayout.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout;
import com.zaldemex.library.widget.view.ItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityGaodeMapDownLoadedBinding implements ViewBinding {
  /**
   * Typed as the layout's own root class, so callers of getRoot need no cast.
   */
  @NonNull
  private final QMUIWindowInsetLinearLayout rootView;

  @NonNull
  public final ItemView itemDownloadMap;

  @NonNull
  public final ListView offmapDownloadListview;

  /**
   * The list and this separate layout are both required, so bind fails if either is absent from
   * the inflated tree.
   */
  @NonNull
  public final LinearLayout thisNotHaveContentLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityGaodeMapDownLoadedBinding(@NonNull QMUIWindowInsetLinearLayout rootView,
      @NonNull ItemView itemDownloadMap, @NonNull ListView offmapDownloadListview,
      @NonNull LinearLayout thisNotHaveContentLayout, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.itemDownloadMap = itemDownloadMap;
    this.offmapDownloadListview = offmapDownloadListview;
    this.thisNotHaveContentLayout = thisNotHaveContentLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGaodeMapDownLoadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaodeMapDownLoadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies the root's LayoutParams. Attaching is done below only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gaode_map_down_loaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGaodeMapDownLoadedBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: item view, list, empty layout, top bar. The first null breaks
    // out with id still set to that view's id.
    missingId: {
      id = R.id.itemDownloadMap;
      ItemView itemDownloadMap = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadMap == null) {
        break missingId;
      }

      id = R.id.offmap_download_listview;
      ListView offmapDownloadListview = ViewBindings.findChildViewById(rootView, id);
      if (offmapDownloadListview == null) {
        break missingId;
      }

      id = R.id.this_not_have_content_layout;
      LinearLayout thisNotHaveContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (thisNotHaveContentLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The root cast throws ClassCastException
      // if the layout root is of another type.
      return new ActivityGaodeMapDownLoadedBinding((QMUIWindowInsetLinearLayout) rootView,
          itemDownloadMap, offmapDownloadListview, thisNotHaveContentLayout, topBar);
    }
    // For example, a layout lacking topBar but holding the other three views throws "Missing
    // required view with ID: " followed by the topBar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
