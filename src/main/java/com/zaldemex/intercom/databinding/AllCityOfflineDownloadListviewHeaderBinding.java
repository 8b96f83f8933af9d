/*
 * Holds the views of the all_city_offline_download_listview_header layout. These are a
 * current-city row and a country-wide row, each with a download icon, map-size text and status
 * text, plus a current-city name and one more text view. inflate always inflates without attaching
 * and then calls bind. bind looks up the ten child views in a fixed order and stops at the first
 * one that is absent. A complete set yields an immutable holder whose getRoot returns the
 * LinearLayout root. An incomplete set throws a NullPointerException naming the missing id.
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

public final class AllCityOfflineDownloadListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryMapItemDownloadIcon;

  @NonNull
  public final TextView countryMapItemMapSize;

  /**
   * Container of the country-wide row. Its icon, size and status views are looked up from the
   * root, not from this layout, so they only need to sit somewhere below the root.
   */
  @NonNull
  public final LinearLayout countryMapLayout;

  @NonNull
  public final TextView countryMapTextStatus;

  @NonNull
  public final ImageView currentCityItemDownloadIcon;

  @NonNull
  public final TextView currentCityItemMapSize;

  @NonNull
  public final TextView currentCityItemName;

  @NonNull
  public final TextView currentCityItemTextStatus;

  @NonNull
  public final LinearLayout currentCityLayout;

  @NonNull
  public final TextView quanguokaiyaotuText;

  /**
   * Private, so instances come only from bind after every view has been checked non-null.
   */
  private AllCityOfflineDownloadListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countryMapItemDownloadIcon, @NonNull TextView countryMapItemMapSize,
      @NonNull LinearLayout countryMapLayout, @NonNull TextView countryMapTextStatus,
      @NonNull ImageView currentCityItemDownloadIcon, @NonNull TextView currentCityItemMapSize,
      @NonNull TextView currentCityItemName, @NonNull TextView currentCityItemTextStatus,
      @NonNull LinearLayout currentCityLayout, @NonNull TextView quanguokaiyaotuText) {
    this.rootView = rootView;
    this.countryMapItemDownloadIcon = countryMapItemDownloadIcon;
    this.countryMapItemMapSize = countryMapItemMapSize;
    this.countryMapLayout = countryMapLayout;
    this.countryMapTextStatus = countryMapTextStatus;
    this.currentCityItemDownloadIcon = currentCityItemDownloadIcon;
    this.currentCityItemMapSize = currentCityItemMapSize;
    this.currentCityItemName = currentCityItemName;
    this.currentCityItemTextStatus = currentCityItemTextStatus;
    this.currentCityLayout = currentCityLayout;
    this.quanguokaiyaotuText = quanguokaiyaotuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllCityOfflineDownloadListviewHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, layout params on the header's root element are not applied; a list that
    // adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCityOfflineDownloadListviewHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so its own root comes back; the attach flag is acted on
    // separately.
    View root = inflater.inflate(R.layout.all_city_offline_download_listview_header, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCityOfflineDownloadListviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.country_map_item_download_icon;
      // findChildViewById searches the root's children and their descendants, not rootView itself,
      // so a required id placed on the root would not be found.
      ImageView countryMapItemDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryMapItemDownloadIcon == null) {
        break missingId;
      }

      id = R.id.country_map_item_map_size;
      TextView countryMapItemMapSize = ViewBindings.findChildViewById(rootView, id);
      if (countryMapItemMapSize == null) {
        break missingId;
      }

      id = R.id.country_map_layout;
      LinearLayout countryMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryMapLayout == null) {
        break missingId;
      }

      id = R.id.country_map_text_status;
      TextView countryMapTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (countryMapTextStatus == null) {
        break missingId;
      }

      id = R.id.current_city_item_download_icon;
      ImageView currentCityItemDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentCityItemDownloadIcon == null) {
        break missingId;
      }

      id = R.id.current_city_item_map_size;
      TextView currentCityItemMapSize = ViewBindings.findChildViewById(rootView, id);
      if (currentCityItemMapSize == null) {
        break missingId;
      }

      id = R.id.current_city_item_name;
      TextView currentCityItemName = ViewBindings.findChildViewById(rootView, id);
      if (currentCityItemName == null) {
        break missingId;
      }

      id = R.id.current_city_item_text_status;
      TextView currentCityItemTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentCityItemTextStatus == null) {
        break missingId;
      }

      id = R.id.current_city_layout;
      LinearLayout currentCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentCityLayout == null) {
        break missingId;
      }

      id = R.id.quanguokaiyaotu_text;
      TextView quanguokaiyaotuText = ViewBindings.findChildViewById(rootView, id);
      if (quanguokaiyaotuText == null) {
        break missingId;
      }

      // Assumes the header's root element is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new AllCityOfflineDownloadListviewHeaderBinding((LinearLayout) rootView,
          countryMapItemDownloadIcon, countryMapItemMapSize, countryMapLayout,
          countryMapTextStatus, currentCityItemDownloadIcon, currentCityItemMapSize,
          currentCityItemName, currentCityItemTextStatus, currentCityLayout, quanguokaiyaotuText);
    }
    // id is whichever lookup failed first. For example, if only quanguokaiyaotu_text is absent,
    // all nine earlier lookups succeed and the message names that last id, in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
