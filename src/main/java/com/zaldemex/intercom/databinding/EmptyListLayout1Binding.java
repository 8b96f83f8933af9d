/*
 * Holds typed references to the four child views of the empty_list_layout_1 layout under its
 * LinearLayout root. The inflate overloads create the tree and delegate to bind. bind resolves
 * every ID and constructs the holder only when all are present; otherwise it throws, naming the
 * first one it could not find.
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

public final class EmptyListLayout1Binding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the incoming root to LinearLayout, so this layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyDetail;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyWord;

  /**
   * A second LinearLayout looked up by ID, separate from the root field.
   */
  @NonNull
  public final LinearLayout listEmptyContainer;

  private EmptyListLayout1Binding(@NonNull LinearLayout rootView, @NonNull TextView emptyDetail,
      @NonNull ImageView emptyImage, @NonNull TextView emptyWord,
      @NonNull LinearLayout listEmptyContainer) {
    this.rootView = rootView;
    this.emptyDetail = emptyDetail;
    this.emptyImage = emptyImage;
    this.emptyWord = emptyWord;
    this.listEmptyContainer = listEmptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides layout params here. The explicit addView below does the
    // attaching, so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.empty_list_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayout1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the throw it holds the ID that came back null.
    int id;
    // A null result breaks to the code after this block. Order matters for the message: if
    // empty_detail and empty_image both exist but empty_word does not, the exception names
    // empty_word and list_empty_container is never checked.
    missingId: {
      id = R.id.empty_detail;
      TextView emptyDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetail == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_word;
      TextView emptyWord = ViewBindings.findChildViewById(rootView, id);
      if (emptyWord == null) {
        break missingId;
      }

      id = R.id.list_empty_container;
      LinearLayout listEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyContainer == null) {
        break missingId;
      }

      return new EmptyListLayout1Binding((LinearLayout) rootView, emptyDetail, emptyImage,
          emptyWord, listEmptyContainer);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
