/*
 * Wraps the discovery_fragment_load_more view tree, giving typed access to its LinearLayout root,
 * an ImageView icon and a TextView label. inflate builds the tree and relies on bind to resolve
 * both children. bind throws a NullPointerException naming whichever child is missing first, so an
 * instance always holds both views.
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

public final class DiscoveryFragmentLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadMoreIcon;

  @NonNull
  public final TextView loadMoreText;

  private DiscoveryFragmentLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadMoreIcon, @NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.loadMoreIcon = loadMoreIcon;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryFragmentLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryFragmentLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root. The parent still informs
    // its layout params, and attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.discovery_fragment_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryFragmentLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // load_more_icon is checked before load_more_text, so when both are absent only the icon id is
    // reported.
    missingId: {
      id = R.id.load_more_icon;
      ImageView loadMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIcon == null) {
        break missingId;
      }

      id = R.id.load_more_text;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout makes this cast
      // throw.
      return new DiscoveryFragmentLoadMoreBinding((LinearLayout) rootView, loadMoreIcon,
          loadMoreText);
    }
    // id holds the id that was not found, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
