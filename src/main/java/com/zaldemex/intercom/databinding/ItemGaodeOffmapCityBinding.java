/*
 * Holds the views of the item_gaode_offmap_city layout: a LinearLayout root with one ImageView and
 * three TextViews. inflate inflates the layout and delegates to bind, which looks up the four
 * children by id. bind throws a NullPointerException naming the first one absent and otherwise
 * builds the holder.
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

public final class ItemGaodeOffmapCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cityItemDownloadIcon;

  @NonNull
  public final TextView cityItemMapSize;

  @NonNull
  public final TextView cityItemName;

  @NonNull
  public final TextView cityItemTextStatus;

  /**
   * Private; every instance comes from bind with all four views present.
   */
  private ItemGaodeOffmapCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cityItemDownloadIcon, @NonNull TextView cityItemMapSize,
      @NonNull TextView cityItemName, @NonNull TextView cityItemTextStatus) {
    this.rootView = rootView;
    this.cityItemDownloadIcon = cityItemDownloadIcon;
    this.cityItemMapSize = cityItemMapSize;
    this.cityItemName = cityItemName;
    this.cityItemTextStatus = cityItemTextStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGaodeOffmapCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGaodeOffmapCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a parent only provides layout params. attachToParent true uses
    // addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_gaode_offmap_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGaodeOffmapCityBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Lookups follow the field order; if city_item_map_size and city_item_name are both absent,
    // city_item_map_size is the one reported.
    missingId: {
      id = R.id.city_item_download_icon;
      ImageView cityItemDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityItemDownloadIcon == null) {
        break missingId;
      }

      id = R.id.city_item_map_size;
      TextView cityItemMapSize = ViewBindings.findChildViewById(rootView, id);
      if (cityItemMapSize == null) {
        break missingId;
      }

      id = R.id.city_item_name;
      TextView cityItemName = ViewBindings.findChildViewById(rootView, id);
      if (cityItemName == null) {
        break missingId;
      }

      id = R.id.city_item_text_status;
      TextView cityItemTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (cityItemTextStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new ItemGaodeOffmapCityBinding((LinearLayout) rootView, cityItemDownloadIcon,
          cityItemMapSize, cityItemName, cityItemTextStatus);
    }

    // Turns the recorded id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
