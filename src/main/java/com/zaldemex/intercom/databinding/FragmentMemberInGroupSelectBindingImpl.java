/*
 * Concrete binding for the member-in-group-select layout. mapBindings collects the root and four
 * id-bearing views into a five-slot array, and the private constructor casts them into the fields
 * declared by FragmentMemberInGroupSelectBinding. No variables or expressions are bound, so the
 * single dirty bit set by invalidateAll only marks a pending pass, and executeBindings completes
 * that pass by clearing the bit.
 */
package com.zaldemex.intercom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FixedEditText;
import com.zaldemex.intercom.ui.widget.view.QMUIWindowInsetLinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FragmentMemberInGroupSelectBindingImpl extends FragmentMemberInGroupSelectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 follow the order added here. Slot 0 is the root, which is why mapBindings is
    // told 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.rv_list, 3);
    sViewsWithIds.put(R.id.rv_search_list, 4);
  }

  // views
  @NonNull
  private final QMUIWindowInsetLinearLayout mboundView0;

  public FragmentMemberInGroupSelectBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMemberInGroupSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must follow the superclass constructor, not the slot numbers: rvList is slot
    // 3 and rvSearchList is slot 4.
    super(bindingComponent, root, 0
        , (FixedEditText) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        , (QMUITopBarLayout) bindings[1]
        );
    this.mboundView0 = (QMUIWindowInsetLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the first binding pass. Before this call, the all-ones initial flags already report
    // pending bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
