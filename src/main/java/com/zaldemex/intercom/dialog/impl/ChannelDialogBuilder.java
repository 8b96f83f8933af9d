/*
 * Shows a seven-digit numeric keypad dialog for entering a channel value and reports it,
 * multiplied by 100, to an OnCompletionListener. setChannelValue can seed the digits, and
 * onCreateContent binds the seven digit views and a GridView keypad. Every key press goes through
 * handleItemClick, which moves a shared cursor (mCursorPos) over mInputValues and the digit views.
 * After each edit the adapter is refreshed, and KeyboardAdapter.getView asks isEnabledKey which
 * digit keys may be pressed next. Subclasses shape the input through the protected hooks
 * isEnabledKey, onAfterNumberClick and onAfterDeleteClick, and can fill or clear slots themselves
 * with setNextValue and deleteValue.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUILangHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

public class ChannelDialogBuilder extends BaseQMUIDialogBuilder<ChannelDialogBuilder> {

    /**
     * Keypad labels in grid order; index 9 is drawn as the delete icon and index 11 as the confirm
     * key, so only indexes 0–8 and 10 enter digits.
     */
    private static final String[] KEYS = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "0", UIUtils.getString(R.string.common_confirm)};
    /**
     * Digit value for each keypad index, read only for digit keys, so the entries at 9 and 11 are
     * never entered.
     */
    private static final int[] KEY_INT = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 0, 0};

    /**
     * 频率位数
     */
    private static final int COUNT = 7;
    /**
     * Digit views in display order, most significant first; filled in onCreateContent.
     */
    private final TextView[] mViews = new TextView[COUNT];
    private KeyboardAdapter mAdapter;

    /**
     * Seven digits to prefill, set only by setChannelValue when the value is large enough; null
     * leaves the dialog empty.
     */
    private int[] mDefaultValues;
    private String mTips;
    private OnCompletionListener mInputCompleteListener;


    /**
     * Entered digits by slot, with -1 marking an empty slot.
     */
    private final int[] mInputValues = new int[COUNT];
    /**
     * Index of the last filled slot: -1 means nothing is entered, and COUNT - 1 means every slot
     * is filled, which the confirm key requires.
     */
    private int mCursorPos = -1;

    public ChannelDialogBuilder(Context context) {
        super(context);
        // Every slot starts empty, so only the slots up to the cursor hold real digits.
        for (int i = 0; i < mInputValues.length; i++) {
            mInputValues[i] = -1;
        }
    }

    /**
     * 设置完成事件监听
     *
     * @param listener 监听器
     * @return ChannelDialogBuilder
     */
    public ChannelDialogBuilder setInputCompleteListener(OnCompletionListener listener) {
        this.mInputCompleteListener = listener;
        return this;
    }


    /**
     * 设置默认数据
     *
     * @param value 默认数据
     * @return ChannelDialogBuilder
     */
    public ChannelDialogBuilder setChannelValue(int value) {
        // Drops the last two decimal digits, then keeps the seven lowest digits of the rest, most
        // significant first. For example, 435012500 gives 4350125 and the digits 4,3,5,0,1,2,5. A
        // result that is not positive or has fewer than seven digits leaves any earlier defaults
        // unchanged.
        int frequency = value / 100;
        int digits = QMUILangHelper.getNumberDigits(frequency);
        if (frequency > 0 && digits >= COUNT) {
            mDefaultValues = new int[COUNT];
            for (int i = 0; i < COUNT; i++) {
                mDefaultValues[COUNT - 1 - i] = frequency % 10;
                frequency = frequency / 10;
            }
        }
        return this;
    }

    /**
     * 设置提示信息
     *
     * @param tips 提示信息
     * @return ChannelDialogBuilder
     */
    public ChannelDialogBuilder setTips(String tips) {
        this.mTips = tips;
        return this;
    }

    protected boolean hasTips() {
        return this.mTips != null && this.mTips.length() != 0;
    }

    @Override
    protected View onCreateTitle(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        // No separate title view is returned; the content layout has its own title text
        // (tv_title), which is filled from mTitle below.
        return null;
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {

        View view = LayoutInflater.from(context).inflate(getContentLayout(), null);

        mViews[0] = view.findViewById(R.id.tv_num1);
        mViews[1] = view.findViewById(R.id.tv_num2);
        mViews[2] = view.findViewById(R.id.tv_num3);
        mViews[3] = view.findViewById(R.id.tv_num4);
        mViews[4] = view.findViewById(R.id.tv_num5);
        mViews[5] = view.findViewById(R.id.tv_num6);
        mViews[6] = view.findViewById(R.id.tv_num7);

        GridView gvKeyboard = view.findViewById(R.id.gv_keybord);
        TextView tvRange = view.findViewById(R.id.tv_freq_range);

        for (int i = 0; i < mViews.length; i++) {
            TextView textView = mViews[i];
            textView.setTypeface(AppConstants.Weight_400_Regular);
            // Prefill is applied only when exactly seven default digits exist, which keeps
            // mInputValues and the views in step.
            if (mDefaultValues != null && mDefaultValues.length == mViews.length) {
                textView.setText(String.valueOf(mDefaultValues[i]));
                mInputValues[i] = mDefaultValues[i];
            }
        }
        if (mDefaultValues != null && mDefaultValues.length == mViews.length) {
            // With all slots prefilled, the cursor sits on the last one, so confirm works at once
            // and delete starts from the end.
            mCursorPos = mViews.length - 1;
        }

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (hasTitle()) {
            tvTitle.setText(mTitle);
        }
        if (hasTips()) {
            tvRange.setText(mTips);
        }
        mAdapter = new KeyboardAdapter(context, KEYS);
        gvKeyboard.setAdapter(mAdapter);
        gvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleItemClick(parent, view, position, id);
            }
        });
        return view;
    }

    protected int getContentLayout() {
        return R.layout.channel_input_dialog;
    }


    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Confirm key: acts only once all seven slots are filled. The digits are folded into one
        // integer, e.g. 4,3,5,0,1,2,5 gives 4350125, which is multiplied by 100 to match the scale
        // used by setChannelValue.
        if (position == KEYS.length - 1) {
            if (mCursorPos >= mViews.length - 1) {
                if (null != mInputCompleteListener) {
                    int currentValue = 0;
                    for (int i = 0; i < mInputValues.length; i++) {
                        // Math.pow yields a double; the compound assignment narrows the sum back
                        // to int on each step.
                        currentValue += mInputValues[i] * (Math.pow(10, mInputValues.length - 1 - i));
                    }
                    mInputCompleteListener.onInputCompleted(mDialog, currentValue * 100);
                }
            }
        } else if (position == KEYS.length - 3) {
            // Delete key (index 9): clears the last filled slot and moves the cursor back; nothing
            // happens when no slot is filled.
            if (mCursorPos >= 0 && mCursorPos < mViews.length) {
                mViews[mCursorPos].setText("");
                mInputValues[mCursorPos] = -1;
                mCursorPos = mCursorPos - 1;
                // The hook gets the already decremented cursor and runs before the refresh, so a
                // subclass can clear further slots and the key states are then recomputed from the
                // final input.
                onAfterDeleteClick(mCursorPos, mInputValues, position);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Digit keys are ignored once all seven slots are full; otherwise the digit goes into
            // the next free slot.
            if (mCursorPos >= -1 && mCursorPos < mViews.length - 1) {
                mCursorPos++;
                mViews[mCursorPos].setText(KEYS[position]);
                mInputValues[mCursorPos] = KEY_INT[position];
                // The hook runs after the cursor has moved onto the new digit and before
                // notifyDataSetChanged, so any slot it fills is already counted when the keypad is
                // redrawn.
                onAfterNumberClick(mCursorPos, mInputValues, position);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Decides whether the digit key at keyIndex may be pressed when nextPos is the slot it would
     * fill. This default returns false, so every digit key is drawn gray and reported disabled to
     * the GridView.
     */
    protected boolean isEnabledKey(int nextPos, int[] values, int keyIndex) {
        return false;
    }


    protected void onAfterDeleteClick(int nextPos, int[] values, int keyIndex) {
    }

    protected void onAfterNumberClick(int nextPos, int[] values, int keyIndex) {
    }

    /**
     * Fills the slot after the cursor and advances the cursor; the caller must make sure a free
     * slot remains, since nothing here checks the bounds.
     */
    protected void setNextValue(int value) {
        mCursorPos++;
        mInputValues[mCursorPos] = value;
        mViews[mCursorPos].setText(String.valueOf(value));
    }

    /**
     * Clears the slot under the cursor and steps back; the caller must make sure at least one slot
     * is filled.
     */
    protected void deleteValue() {
        mInputValues[mCursorPos] = -1;
        mViews[mCursorPos].setText("");
        mCursorPos--;
    }

    /**
     * Caches a keypad cell's label and delete icon so that recycled cells skip findViewById.
     */
    public static class ViewHolder {
        TextView tvKey;
        ImageView ivDelete;
    }

    public interface OnCompletionListener {
        /**
         * 输入完成回调
         *
         * @param dialog    dialog
         * @param frequency 输入的数值乘以100
         */
        void onInputCompleted(QMUIDialog dialog, int frequency);
    }

    /**
     * Grid adapter over the key labels that also tracks an enabled flag per key. getView
     * recomputes the flags, and isEnabled reports them so the GridView ignores clicks on disabled
     * keys.
     */
    private class KeyboardAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final String[] keys;
        private boolean[] mItemsEnabled;

        private Context mContext;

        public KeyboardAdapter(Context context, String[] keys) {
            this.keys = keys;
            mInflater = LayoutInflater.from(context);
            mItemsEnabled = new boolean[keys.length];
        }

        @Override
        public int getCount() {
            return keys != null ? keys.length : 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the GridView consult isEnabled for each key.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return mItemsEnabled[position];
        }

        public void setEnabled(int position, boolean enabled) {
            mItemsEnabled[position] = enabled;
        }

        /**
         * Replaces the flag array outright; it needs one entry per key, because isEnabled and
         * getView index it by position.
         */
        public void setAllItemsEnabled(boolean[] items) {
            mItemsEnabled = items;
        }

        @Override
        public String getItem(int position) {
            return keys[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.keyboard_item, null);
                vh = new ViewHolder();
                vh.tvKey = convertView.findViewById(R.id.tv_key);
                vh.ivDelete = convertView.findViewById(R.id.imgDelete);
                convertView.setTag(vh);

            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tvKey.setText(keys[position]);

            // Delete cell: shows the icon only and is always enabled.
            if (position == KEYS.length - 3) {
                // delete button
                vh.ivDelete.setVisibility(View.VISIBLE);
                vh.tvKey.setVisibility(View.GONE);
                mItemsEnabled[position] = true;
            } else if (position == KEYS.length - 1) {
                // The confirm cell shows the common_ok string at 16sp instead of its KEYS label,
                // and is always enabled.
                vh.tvKey.setText(UIUtils.getString(R.string.common_ok));
                vh.tvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(16.0f));
                vh.tvKey.setVisibility(View.VISIBLE);
                vh.ivDelete.setVisibility(View.GONE);
                mItemsEnabled[position] = true;
            } else {
                vh.tvKey.setVisibility(View.VISIBLE);
                vh.ivDelete.setVisibility(View.GONE);
                // The slot a digit would fill is the one after the cursor, so the enabled state
                // follows the current input each time notifyDataSetChanged redraws the grid.
                mItemsEnabled[position] = isEnabledKey(mCursorPos + 1, mInputValues, position);
                if (mItemsEnabled[position]) {
                    vh.tvKey.setTextColor(Color.parseColor("#333333"));
                } else {
                    vh.tvKey.setTextColor(Color.parseColor("#dddddd"));
                }
            }
            return convertView;
        }

    }
}
