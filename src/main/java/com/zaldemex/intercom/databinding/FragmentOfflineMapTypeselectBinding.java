/*
 * Binds the fragment_offline_map_typeselect layout through plain view binding, with no
 * data-binding runtime. inflate creates the view tree and then calls bind, which looks up each
 * required child by id and builds the binding only when all are found. When a child is missing,
 * bind throws a NullPointerException naming the first missing id's resource name.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class FragmentOfflineMapTypeselectBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLinearLayout rootView;

  @NonNull
  public final LinearLayout llGaodeDownload;

  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentOfflineMapTypeselectBinding(@NonNull QMUIWindowInsetLinearLayout rootView,
      @NonNull LinearLayout llGaodeDownload, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.llGaodeDownload = llGaodeDownload;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineMapTypeselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineMapTypeselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_offline_map_typeselect, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineMapTypeselectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path; id keeps the last id tried,
    // so the message names the view that was missing.
    missingId: {
      id = R.id.ll_gaode_download;
      LinearLayout llGaodeDownload = ViewBindings.findChildViewById(rootView, id);
      if (llGaodeDownload == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root view must be a QMUIWindowInsetLinearLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentOfflineMapTypeselectBinding((QMUIWindowInsetLinearLayout) rootView,
          llGaodeDownload, topbar);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
