/*
 * Binds the APK update info dialog layout, exposing its update info text and its version name text
 * under a LinearLayout root. bind looks up both by id, the info text first, and throws with the
 * resource name of the first one missing.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;

public final class DialogApkUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apkUpdateInfo;

  @NonNull
  public final TextView apkVersionName;

  private DialogApkUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apkUpdateInfo, @NonNull TextView apkVersionName) {
    this.rootView = rootView;
    this.apkUpdateInfo = apkUpdateInfo;
    this.apkVersionName = apkVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApkUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApkUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it shape the root's layout params. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_apk_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApkUpdateInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // If apk_update_info is missing, apk_version_name is never searched, so the error reports only
    // the first gap.
    missingId: {
      id = R.id.apk_update_info;
      TextView apkUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (apkUpdateInfo == null) {
        break missingId;
      }

      id = R.id.apk_version_name;
      TextView apkVersionName = ViewBindings.findChildViewById(rootView, id);
      if (apkVersionName == null) {
        break missingId;
      }

      return new DialogApkUpdateInfoBinding((LinearLayout) rootView, apkUpdateInfo, apkVersionName);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
