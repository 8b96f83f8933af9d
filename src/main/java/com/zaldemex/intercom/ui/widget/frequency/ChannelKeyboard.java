/*
 * Shows a seven-slot digit entry pad: a 3×4 grid of keys fills the slots from left to right, a
 * delete key clears them from right to left, and a confirm key turns the digits into a nine-digit
 * integer for the completion listener. The slot TextViews, mInputValues and mCursorPos are kept in
 * step by handleItemClick. Each edit calls notifyDataSetChanged, which makes
 * KeyboardAdapter.getView ask the OnKeyInterceptor again whether each key is enabled. Disabled
 * keys are greyed out and report isEnabled false to the GridView. setChannelValue can prefill
 * every slot after the view is built.
 */
package com.zaldemex.intercom.ui.widget.frequency;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUILangHelper;

import java.util.Arrays;

/**
 * 频率设置键盘
 */
public class ChannelKeyboard extends LinearLayout {
    /**
     * Number of digit slots; it must equal the number of views returned by findInputViews, because
     * both mInputValues and mViews are indexed by slot.
     */
    private static final int COUNT = 7;
    private static final int ENABLED_TEXT_COLOR = Color.parseColor("#333333");
    private static final int DISABLED_TEXT_COLOR = Color.parseColor("#DDDDDD");

    /**
     * KEY_TEXT and KEY_CODE are parallel by grid position: position 9 is delete (code 10),
     * position 10 is digit 0 (code 0) and position 11 is confirm (code 11), so digit codes equal
     * their numeric values.
     */
    private static final String[] KEY_TEXT = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "确定"};
    private static final int[] KEY_CODE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0, 11};

    private KeyboardAdapter mAdapter;
    private TextView mTvTitle;
    private TextView mTvMessage;
    /**
     * One digit per slot, -1 when empty; slots 0..mCursorPos are filled and the rest are empty,
     * with mCursorPos at -1 when nothing has been entered.
     */
    private int[] mInputValues;
    private int mCursorPos = -1;
    private int[] mDefaultValues;

    private OnCompletionListener mInputCompleteListener;

    private TextView[] mViews;

    private String mMessage;
    private String mTitle;
    private OnKeyInterceptor mOnKeyInterceptor;

    public interface OnCompletionListener {
        void onCompleted(ChannelKeyboard keyboard, int value);
    }

    public interface OnKeyInterceptor {
        boolean isKeyEnabled(int cursorPos, int[] inputValues, int currentKey);

        void onKeyClick(int cursorPos, int[] inputValues, int currentKey);
    }

    public ChannelKeyboard setInputCompleteListener(OnCompletionListener l) {
        mInputCompleteListener = l;
        return this;
    }

    public ChannelKeyboard setKeyInterceptor(OnKeyInterceptor interceptor) {
        mOnKeyInterceptor = interceptor;
        return this;
    }

    public ChannelKeyboard(Context context) {
        this(context, null);
    }

    public ChannelKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * initData must run first because init writes digits into mInputValues.
     */
    public ChannelKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        init(context, attrs, defStyleAttr);
    }

    private void initData() {
        mInputValues = new int[COUNT];
        Arrays.fill(mInputValues, -1);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.channel_keyboard_layout, this, true);

        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_freq_range);

        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mViews = findInputViews(this);
        GridView gridView = findViewById(R.id.gv_keybord);

        for (int i = 0; i < mViews.length; i++) {
            TextView tv = mViews[i];
            tv.setTypeface(AppConstants.Weight_400_Regular);

            if (mDefaultValues != null && mDefaultValues.length == mViews.length) {
                tv.setText(String.valueOf(mDefaultValues[i]));
                mInputValues[i] = mDefaultValues[i];
            }
        }

        if (mDefaultValues != null && mDefaultValues.length == mViews.length) {
            mCursorPos = mViews.length - 1;
        }

        // The adapter is kept so that every edit can call notifyDataSetChanged, which re-evaluates
        // key enablement.
        gridView.setAdapter(mAdapter = new KeyboardAdapter(context, KEY_TEXT));
        gridView.setOnItemClickListener(this::handleItemClick);
    }

    /**
     * Array order defines slot order, left slot at index 0.
     */
    private TextView[] findInputViews(View container) {
        return new TextView[]{
                container.findViewById(R.id.tv_num1),
                container.findViewById(R.id.tv_num2),
                container.findViewById(R.id.tv_num3),
                container.findViewById(R.id.tv_num4),
                container.findViewById(R.id.tv_num5),
                container.findViewById(R.id.tv_num6),
                container.findViewById(R.id.tv_num7)
        };
    }

    public ChannelKeyboard setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public ChannelKeyboard setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public ChannelKeyboard setChannelValue(int value) {
        // Drops the last two digits; for example 438500000 becomes 4385000, which has seven digits
        // and fills the slots 4,3,8,5,0,0,0.
        value = value / 100;
        int digits = QMUILangHelper.getNumberDigits(value);

        // Zero, negative and short values (fewer than seven digits after the division) leave the
        // current input untouched.
        if (value > 0 && digits >= COUNT) {
            mDefaultValues = new int[COUNT];
            int pos = COUNT - 1;

            // Takes digits from the least significant end into slots 6 down to 0, so a longer
            // value keeps only its lowest seven digits.
            for (int i = 0; i < COUNT; i++) {
                mDefaultValues[pos--] = value % 10;
                value /= 10;
            }

            for (int i = 0; i < COUNT; i++) {
                mViews[i].setText(String.valueOf(mDefaultValues[i]));
                mInputValues[i] = mDefaultValues[i];
            }
            // Marks every slot as filled, so the next digit key is ignored and the next delete
            // clears slot 6.
            mCursorPos = COUNT - 1;
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * 事件响应
     */
    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == KeyboardAdapter.CONFIRM_POSITION) {
            if (mInputCompleteListener != null) {
                // Builds the integer from the filled slots; for example slots 4,3,8,5 with
                // mCursorPos 3 give 4385, which the padding below turns into 438500000.
                int count = mCursorPos + 1;
                int value = 0;
                for (int i = 0; i < count; i++) {
                    value += mInputValues[i] * Math.pow(10, mCursorPos - i);
                }

                // pad the entered digits with zeros up to nine digits
                value = (int) (value * (Math.pow(10, 9 - QMUILangHelper.getNumberDigits(value))));
                mInputCompleteListener.onCompleted(this, value);
            }

        } else if (position == KeyboardAdapter.DELETE_POSITION) {
            // Delete does nothing when no slot is filled.
            if (mCursorPos >= 0 && mCursorPos < mViews.length) {
                mViews[mCursorPos].setText("");
                mInputValues[mCursorPos] = -1;
                mCursorPos--;
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A digit fills the slot after the cursor and is ignored once all seven slots are
            // filled.
            if (mCursorPos >= -1 && mCursorPos < mViews.length - 1) {
                mCursorPos++;
                mViews[mCursorPos].setText(KEY_TEXT[position]);
                mInputValues[mCursorPos] = KEY_CODE[position];
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every key, including delete and confirm, after the state has changed, and
        // passes the index of the last filled slot rather than the next slot.
        onKeyClick(mCursorPos, mInputValues, KEY_CODE[position]);
    }

    protected boolean hasTitle() {
        return mTitle != null && mTitle.length() != 0;
    }

    protected boolean hasMessage() {
        return mMessage != null && mMessage.length() != 0;
    }

    protected void onKeyClick(int cursorPos, int[] inputValues, int currentKey) {
        if (mOnKeyInterceptor != null) {
            mOnKeyInterceptor.onKeyClick(cursorPos, inputValues, currentKey);
        }
    }

    protected boolean isKeyEnabled(int cursorPos, int[] inputValues, int currentKey) {
        if (mOnKeyInterceptor != null) {
            return mOnKeyInterceptor.isKeyEnabled(cursorPos, inputValues, currentKey);
        }

        return true;
    }

    /**
     * Lets callers force the keys' enabled state to be evaluated again without editing the input.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * keyboard adapter
     */
    private class KeyboardAdapter extends BaseAdapter {

        /**
         * Grid positions of the delete and confirm keys; they must match the entries in KEY_TEXT.
         */
        public static final int DELETE_POSITION = 9;
        public static final int CONFIRM_POSITION = 11;

        private final String[] keys;
        private final LayoutInflater mLayoutInflater;
        /**
         * Filled only as cells are bound in getView, so a key reads as disabled until its cell has
         * been drawn.
         */
        private boolean[] mItemsEnabled;

        public KeyboardAdapter(Context context, String[] keys) {
            this.keys = keys;
            mLayoutInflater = LayoutInflater.from(context);
            mItemsEnabled = new boolean[keys.length];
        }

        @Override
        public int getCount() {
            return keys == null ? 0 : keys.length;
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
        public View getView(int position, View cv, ViewGroup parent) {
            ViewHolder viewHolder;
            if (cv == null) {
                cv = mLayoutInflater.inflate(R.layout.keyboard_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvKey = cv.findViewById(R.id.tv_key);
                viewHolder.ivDelete = cv.findViewById(R.id.imgDelete);
                cv.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) cv.getTag();
            }

            // Asks about the slot the next digit would fill (mCursorPos + 1), so the interceptor
            // judges the key against the digits entered so far.
            mItemsEnabled[position] = isKeyEnabled(mCursorPos + 1, mInputValues, KEY_CODE[position]);
            viewHolder.tvKey.setText(keys[position]);
            // Each branch sets the visibility of both the text and the icon, because recycled
            // cells may come from another key type.
            if (position == DELETE_POSITION) {
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                viewHolder.tvKey.setVisibility(View.GONE);
            } else if (position == CONFIRM_POSITION) {
                viewHolder.tvKey.setText(UIUtils.getString(R.string.common_ok));
                viewHolder.tvKey.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(16));
                viewHolder.tvKey.setVisibility(View.VISIBLE);
                viewHolder.ivDelete.setVisibility(View.GONE);
            } else {
                viewHolder.tvKey.setVisibility(View.VISIBLE);
                viewHolder.ivDelete.setVisibility(View.GONE);
            }

            if (mItemsEnabled[position]) {
                viewHolder.tvKey.setTextColor(ENABLED_TEXT_COLOR);
            } else {
                viewHolder.tvKey.setTextColor(DISABLED_TEXT_COLOR);
            }

            return cv;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the GridView check isEnabled for each position; it delivers no
            // item click for a disabled key, which is how the interceptor blocks keys.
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
         * The array must have keys.length entries because isEnabled indexes it by position;
         * getView overwrites entries as cells are rebound.
         */
        public void setAllItemsEnabled(boolean[] enables) {
            mItemsEnabled = enables;
        }

        public class ViewHolder {
            TextView tvKey;
            ImageView ivDelete;
        }
    }
}
