/*
 * Generic RecyclerView adapter base that holds a list of items and an optional header and footer
 * view. It tracks either one checked index or a set of checked indexes, depending on
 * isMultiCheckable. Subclasses supply the layout for each view type and bindData. onBindViewHolder
 * shifts the adapter position past the header and passes the item with its checked flag. Click
 * listeners are attached only when holders are created, and checked indexes refer to positions in
 * mData, not adapter positions.
 */
package com.zaldemex.intercom.device.lite.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * RecyclerView基类: 可进行单选操作
 */

public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final Context mContext;
    protected List<T> mData;
    protected LayoutInflater mInflater;

    private OnItemClickListener<T> mClickListener;
    private OnItemLongClickListener<T> mLongClickListener;

    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_FOOTER = 2;
    public static final int ITEM_TYPE_NORMAL = 3;

    private View mHeaderView;
    private View mFooterView;

    /**
     * Single-check mode; -1 means nothing is checked.
     */
    private int mCheckedIndex = -1;
    /**
     * Multi-check mode: bit i set means item i is checked, and the count is kept in step by hand
     * rather than read from the BitSet.
     */
    private int mCheckedItemCount;
    private final BitSet mCheckedItems = new BitSet();

    /**
     * Returning true switches every check method from mCheckedIndex to the BitSet.
     */
    protected boolean isMultiCheckable() {
        return false;
    }

    public BaseRecyclerAdapter2(Context ctx, List<T> list) {
        // A null list becomes an empty one; a given list is kept as the backing list, not copied.
        mData = list == null ? new ArrayList<>() : list;
        mContext = ctx;
        mInflater = LayoutInflater.from(ctx);
    }

    public void setCheckedIndex(int index) {
        setCheckedIndexQuietly(index);
        notifyDataSetChanged();
    }

    /**
     * In multi mode this toggles, so two calls on the same index check and then uncheck it (count
     * +1, then -1); in single mode it replaces the one checked index.
     */
    public void setCheckedIndexQuietly(int index) {
        if (isMultiCheckable()) {
            boolean check = mCheckedItems.get(index);
            if (check) {
                mCheckedItemCount--;
            } else {
                mCheckedItemCount++;
            }
            mCheckedItems.set(index, !check);
        } else {
            mCheckedIndex = index;
        }
    }

    public void clearAllCheckedIndex() {
        clearAllCheckedIndexQuietly();
        notifyDataSetChanged();
    }

    public void clearAllCheckedIndexQuietly() {
        if (isMultiCheckable()) {
            mCheckedItems.clear();
            mCheckedItemCount = 0;
        } else {
            mCheckedIndex = -1;
        }
    }

    public void clearCheckedIndex(int index) {
        clearCheckedIndexQuietly(index);
        notifyDataSetChanged();
    }

    public void clearCheckedIndexQuietly(int index) {
        if (isMultiCheckable()) {
            if (mCheckedItems.get(index)) {
                mCheckedItems.clear(index);
                mCheckedItemCount--;
            }
        } else {
            // In single mode the index argument is ignored and the current check is cleared.
            mCheckedIndex = -1;
        }
    }

    /**
     * Writes only the BitSet whatever the mode; a repeated index adds to the count again, e.g.
     * {2,2} sets one bit but gives count 2.
     */
    public void setCheckedIndexsQuietly(int[] indexarray) {
        mCheckedItems.clear();
        mCheckedItemCount = 0;
        if (indexarray != null) {
            for (int index : indexarray) {
                mCheckedItems.set(index);
                mCheckedItemCount++;
            }
        }
    }

    public int getCheckedItemCount() {
        return mCheckedItemCount;
    }

    /**
     * Reads only the BitSet, so a single-mode check made through setCheckedIndex is not returned.
     */
    public List<T> getCheckedItems() {
        List<T> checkedItems = new ArrayList<>();
        int count = mData.size();
        for (int i = 0; i < count; i++) {
            if (mCheckedItems.get(i)) {
                checkedItems.add(getItem(i));
            }
        }
        return checkedItems;
    }


    public void setData(List<T> data) {
        clearAllCheckedIndex();
        // Copying first lets a caller pass getData() itself; without the copy, the clear below
        // would empty the source before addAll.
        List<T> items = data == null ? null : new ArrayList<>(data);
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setData(View header, View footer, List<T> data) {
        mHeaderView = header;
        mFooterView = footer;
        clearAllCheckedIndex();
        List<T> items = data == null ? null : new ArrayList<>(data);
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Like setData but keeps the current checked state.
     */
    public void setItem(List<T> item) {
        List<T> items = item == null ? null : new ArrayList<>(item);
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void addItem(int index, T item) {
        // An index equal to size appends; a larger one is ignored.
        if (index > mData.size()) {
            return;
        }
        mData.add(index, item);
        notifyItemInserted(index);
    }

    public void removeItem(int index) {
        if (index >= mData.size()) {
            return;
        }
        if (mCheckedItems.get(index)) {
            mCheckedItems.clear(index);
            mCheckedItemCount--;
        }
        // Shifts every higher bit down one so checks stay with their items: with bits {1,3} and
        // index 1, bit 1 is cleared, then bit 2 takes bit 3's value, leaving {2}.
        int len = mCheckedItems.length();
        for (int i = index; i < len; i++) {
            mCheckedItems.set(i, mCheckedItems.get(i + 1));
        }
        mData.remove(index);
        notifyItemRemoved(index);
    }

    public void removeAllCheckedItems() {
        int count = mData.size();
        // If every item is checked, everything is cleared at once; otherwise the loop walks from
        // the end so removing item i does not shift the indexes still to be visited.
        if (count == mCheckedItemCount) {
            mData.clear();
            mCheckedItems.clear();
            mCheckedItemCount = 0;
        } else {
            for (int i = count - 1; i >= 0; i--) {
                if (mCheckedItems.get(i)) {
                    mCheckedItems.clear(i);
                    mCheckedItemCount--;
                    mData.remove(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes adapter position 0 and the footer takes the last position.
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && mFooterView != null) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = new RecyclerViewHolder(mContext, mInflater.inflate(getItemLayoutId(viewType), parent, false));
        if (mClickListener != null) {
            holder.itemView.setOnClickListener((v) -> {
                // getLayoutPosition counts the header, so one is subtracted to get the data index;
                // header and footer clicks then fall out of range and are dropped.
                int pos = holder.getLayoutPosition();
                if (mHeaderView != null) {
                    pos--;
                }
                if (pos < 0 || pos >= mData.size()) {
                    return;
                }
                mClickListener.onItemClick(holder.itemView, pos, mData.get(pos));
            });
        }
        if (mLongClickListener != null) {
            holder.itemView.setOnLongClickListener((v) -> {
                int pos = holder.getLayoutPosition();
                if (mHeaderView != null) {
                    pos--;
                }
                if (pos < 0 || pos >= mData.size()) {
                    return false;
                }
                mLongClickListener.onItemLongClick(holder.itemView, pos, mData.get(pos));
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Header and footer holders get no data binding.
        if (holder.getItemViewType() != ITEM_TYPE_NORMAL) {
            return;
        }
        if (mHeaderView != null) {
            position -= 1;
        }
        // Single mode compares against mCheckedIndex, multi mode reads the bit.
        boolean isChecked = isMultiCheckable() ? mCheckedItems.get(position) : position == mCheckedIndex;
        bindData(holder, position, mData.get(position), isChecked);
    }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item, boolean isCheck);

    public abstract int getItemLayoutId(int viewtype);

    public T getItem(int pos){
        return mData.get(pos);
    }

    @Override
    public int getItemCount() {
        // For example, five items with both header and footer give 7.
        return mData.size() + (mHeaderView != null ? 1 : 0) + (mFooterView != null ? 1 : 0);
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        clearAllCheckedIndex();
        // Unlike setData, this adopts the given list itself as the backing list.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void add(T item) {
        mData.add(item);
        // This notifies getItemCount()-1, which counts header and footer, whereas addItem(T)
        // notifies the data index.
        notifyItemInserted(getItemCount() - 1);
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void delete(int position) {
        // Unlike removeItem, this neither checks the range nor shifts the checked bits.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        // Takes effect only for holders created after this call, since the click handler is
        // attached in onCreateViewHolder.
        this.mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener
    ) {
        mLongClickListener = listener;
    }


    public interface OnItemClickListener<T> {
        void onItemClick(View view, int pos, T data);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int pos, T data);
    }
}
