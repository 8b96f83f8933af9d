/*
 * Declares the data-binding entry point for the config_file_list_fragment layout, exposing its top
 * bar, file list, backup button and the delete, import and rename buttons with their labels inside
 * an operation panel. Besides the views, it carries one bindable variable, a click listener, which
 * the layout's bound expressions can read. The concrete subclass implements setClickListener and
 * is obtained through inflateInternal or bind by the layout id. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ConfigFileListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnBackup;

  @NonNull
  public final QMUIAlphaImageButton btnDelete;

  @NonNull
  public final QMUIAlphaImageButton btnImport;

  @NonNull
  public final QMUIAlphaImageButton btnRename;

  @NonNull
  public final QMUIConstraintLayout operationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvRename;

  /**
   * The value behind the clickListener variable; it is null until setClickListener is called.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ConfigFileListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnBackup, QMUIAlphaImageButton btnDelete, QMUIAlphaImageButton btnImport,
      QMUIAlphaImageButton btnRename, QMUIConstraintLayout operationLayout,
      RecyclerView recyclerView, QMUITopBarLayout topBar, TextView tvDelete, TextView tvImport,
      TextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackup = btnBackup;
    this.btnDelete = btnDelete;
    this.btnImport = btnImport;
    this.btnRename = btnRename;
    this.operationLayout = operationLayout;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvDelete = tvDelete;
    this.tvImport = tvImport;
    this.tvRename = tvRename;
  }

  /**
   * Abstract because storing the listener must also schedule a rebind, which the concrete binding
   * handles.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns whatever was last set, or null if nothing has been set yet.
    return mClickListener;
  }

  @NonNull
  public static ConfigFileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static ConfigFileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete binding for R.layout.config_file_list_fragment while inflating,
    // optionally into root.
    return ViewDataBinding.<ConfigFileListFragmentBinding>inflateInternal(inflater, R.layout.config_file_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigFileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  @Deprecated
  public static ConfigFileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigFileListFragmentBinding>inflateInternal(inflater, R.layout.config_file_list_fragment, null, false, component);
  }

  @NonNull
  public static ConfigFileListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static ConfigFileListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a config_file_list_fragment layout.
    return (ConfigFileListFragmentBinding)bind(component, view, R.layout.config_file_list_fragment);
  }
}
