/*
 * Holds the views of the item_device_detail_list layout in typed fields: the root QMUIFrameLayout,
 * a NineGridImageView and two TextViews. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each child by id and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ItemDeviceDetailListBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  /**
   * Same object as rootView, since bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final QMUIFrameLayout groupContainerLayout;

  @NonNull
  public final NineGridImageView ngivGroupAvatar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemDeviceDetailListBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIFrameLayout groupContainerLayout, @NonNull NineGridImageView ngivGroupAvatar,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupContainerLayout = groupContainerLayout;
    this.ngivGroupAvatar = ngivGroupAvatar;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only supplies layout params, and attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_device_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDetailListBinding bind(@NonNull View rootView) {
    QMUIFrameLayout groupContainerLayout = (QMUIFrameLayout) rootView;

    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // The first null lookup breaks out, so when tv_count and tv_name are both absent only tv_count
    // is reported.
    missingId: {
      id = R.id.ngiv_group_avatar;
      NineGridImageView ngivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ngivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDeviceDetailListBinding((QMUIFrameLayout) rootView, groupContainerLayout,
          ngivGroupAvatar, tvCount, tvName);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
