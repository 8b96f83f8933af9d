/*
 * Gives typed access to the layout_switch_btn layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself serves as the binding's root. inflate requires that
 * parent and then calls bind on it. bind finds the RelativeLayout and the SwitchButton by ID and
 * throws when either is missing.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.SwitchButton;

public final class LayoutSwitchBtnBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed in, not a view this
   * layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout voicePrompt;

  @NonNull
  public final SwitchButton voicePromptCheckBox;

  private LayoutSwitchBtnBinding(@NonNull View rootView, @NonNull RelativeLayout voicePrompt,
      @NonNull SwitchButton voicePromptCheckBox) {
    this.rootView = rootView;
    this.voicePrompt = voicePrompt;
    this.voicePromptCheckBox = voicePromptCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, which is why bind is given parent
    // rather than a separate inflated root.
    inflater.inflate(R.layout.layout_switch_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwitchBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.voice_prompt;
      RelativeLayout voicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (voicePrompt == null) {
        break missingId;
      }

      id = R.id.voice_prompt_checkBox;
      SwitchButton voicePromptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (voicePromptCheckBox == null) {
        break missingId;
      }

      // No cast is needed, so any View type works as the root here.
      return new LayoutSwitchBtnBinding(rootView, voicePrompt, voicePromptCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
