/*
 * Builds a dialog with two linked NumberPickerView wheels, where the second wheel's entries depend
 * on the first wheel's selection. The setters only store data, default indexes and listeners.
 * onCreateContent inflates the wheels and wires their change listeners, and onAfterCreate, which
 * runs after the content exists, fills both wheels and applies the defaults. Whenever the first
 * wheel moves, the second wheel is refilled from the matching second-level row before the caller's
 * listener runs. The getters read the live wheels, so they only work once the dialog has been
 * created.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.zaldemex.intercom.ui.widget.view.NumberPickerView;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * PickerView 弹窗
 */
public class PickerDialogBuilder extends BaseQMUIDialogBuilder<PickerDialogBuilder> {

    private OnValueChangeListener mFirstValueChangeListener;
    private OnValueChangeListener mSecondValueChangeListener;

    private String[] mFirstValues;
    /**
     * Row i holds the entries the second wheel shows while the first wheel has item i selected.
     */
    private String[][] mSecondValues;

    private int mFirstCheckedIndex;
    private int mSecondCheckedIndex;

    private NumberPickerView mNpFirst;
    private NumberPickerView mNpSecond;


    public PickerDialogBuilder(Context context) {
        super(context);
    }

    /**
     * 设置第一层级的 item 和显示内容
     */
    public PickerDialogBuilder setFirstData(String[] data) {
        mFirstValues = data;
        return this;
    }

    /**
     * 设置第二层级的 item 和显示内容，需要和第一层级对应
     */
    public PickerDialogBuilder setSecondData(String[][] data) {
        mSecondValues = data;
        return this;
    }

    /**
     * 设置第一层级的默认选中项的位置
     */
    public PickerDialogBuilder setFirstCheckedIndex(int checkedIndex) {
        this.mFirstCheckedIndex = checkedIndex;
        return this;
    }


    /**
     * 设置第二层级的默认选中项的位置
     */
    public PickerDialogBuilder setSecondCheckIndex(int checkedIndex) {
        this.mSecondCheckedIndex = checkedIndex;
        return this;
    }

    /**
     * 第一层级内容值改变时的回调
     */
    public PickerDialogBuilder setFirstValueChangeListener(OnValueChangeListener firstValueChangeListener) {
        this.mFirstValueChangeListener = firstValueChangeListener;
        return this;
    }

    /**
     * 第二层级内容值改变时的回调
     */
    public PickerDialogBuilder setSecondValueChangeListener(OnValueChangeListener secondValueChangeListener) {
        this.mSecondValueChangeListener = secondValueChangeListener;
        return this;
    }

    /**
     * 获取第一层级选中项的值 这是获取选中项索引
     *
     * @return index
     */
    public int getFirstValue() {
        // Returns an index, not text. mNpFirst is assigned only in onCreateContent, so call this
        // after the dialog is created.
        return mNpFirst.getValue();
    }

    /**
     * 获取第二层级选中项的值
     *
     * @return index
     */
    public int getSecondValue() {
        return mNpSecond.getValue();
    }

    /**
     * 获取第一层级选中项真实值
     */
    public String getFirstContent() {
        // Returns the text of the selected entry, as opposed to getFirstValue, which returns its
        // index.
        return mNpFirst.getContentByCurrValue();
    }


    /**
     * 获取第二层级选中项真实值
     */
    public String getSecondContent() {
        return mNpSecond.getContentByCurrValue();
    }

    @Override
    protected View onCreateTitle(QMUIDialog dialog, QMUIDialogView dialogView, Context context) {
        // Styled like a QMUI bottom-sheet title with a one-pixel bottom divider. Skin values are
        // registered so text and divider colors follow skin changes, and the pooled builder is
        // released afterwards. Without a title, null is returned.
        if (hasTitle()) {
            QMUISpanTouchFixTextView textView = new QMUISpanTouchFixTextView(context);
            textView.setId(R.id.qmui_bottom_sheet_title);
            textView.setText(mTitle);
            textView.onlyShowBottomDivider(0, 0, 1,
                    QMUIResHelper.getAttrColor(context,
                            R.attr.qmui_skin_support_bottom_sheet_separator_color));
            QMUIResHelper.assignTextViewWithAttr(textView, R.attr.qmui_bottom_sheet_title_style);

            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.textColor(
                    QMUIResHelper.getAttrString(context, R.attr.qmui_skin_support_bottom_sheet_title_text_color));
            builder.bottomSeparator(
                    QMUIResHelper.getAttrString(context,
                            R.attr.qmui_skin_support_bottom_sheet_separator_color));
            QMUISkinHelper.setSkinValue(textView, builder);
            builder.release();

            return textView;
        }
        return null;
    }

    @Override
    protected View onCreateContent(final QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View rootView = LayoutInflater.from(context)
                .inflate(com.zaldemex.intercom.R.layout.picker_dialog_layout, parent, false);

        mNpFirst = rootView.findViewById(com.zaldemex.intercom.R.id.np_first);
        mNpSecond = rootView.findViewById(com.zaldemex.intercom.R.id.np_second);

        /**
         * 设置字体
         */
        mNpFirst.setContentTextTypeface(AppConstants.TYPEFACE_Global_Custom);
        mNpFirst.setHintTextTypeface(AppConstants.TYPEFACE_Global_Custom);

        mNpSecond.setContentTextTypeface(AppConstants.TYPEFACE_Global_Custom);
        mNpSecond.setHintTextTypeface(AppConstants.TYPEFACE_Global_Custom);

        mNpFirst.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // A first-level index with no matching row leaves the second wheel showing its
                // previous list.
                if (newVal < mSecondValues.length) {
                    mNpSecond.refreshByNewDisplayedValues(mSecondValues[newVal]);
                }
                // The second wheel is refilled before this callback, so the listener already sees
                // the new second-level entries.
                if (mFirstValueChangeListener != null) {
                    mFirstValueChangeListener.onValueChange(dialog, picker, oldVal, newVal);
                }
            }
        });
        mNpSecond.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (mSecondValueChangeListener != null) {
                    mSecondValueChangeListener.onValueChange(dialog, picker, oldVal, newVal);
                }
            }
        });

        return rootView;
    }

    @Override
    protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout rootLayout, Context context) {
        // Base setup runs before the wheels are filled.
        super.onAfterCreate(dialog, rootLayout, context);
        // With null or empty first-level data, neither wheel is filled and both default indexes
        // are ignored.
        if (mFirstValues != null && mFirstValues.length > 0) {
            mNpFirst.refreshByNewDisplayedValues(mFirstValues);
            // Example: with three first-level items and mFirstCheckedIndex 1, the first wheel
            // selects item 1 and the second shows mSecondValues[1]. mSecondCheckedIndex is applied
            // only if it falls inside that row. With mFirstCheckedIndex 5, the first wheel falls
            // back to 0 and the second wheel is not filled here.
            if (mFirstCheckedIndex < mFirstValues.length) {
                mNpFirst.setValue(mFirstCheckedIndex);
                if (mFirstCheckedIndex < mSecondValues.length) {
                    String[] items = mSecondValues[mFirstCheckedIndex];
                    mNpSecond.refreshByNewDisplayedValues(items);
                    if (mSecondCheckedIndex < items.length) {
                        mNpSecond.setValue(mSecondCheckedIndex);
                    }
                } else {
                    // When the checked first-level index has no row of its own, the second wheel
                    // shows row 0 with no selection applied.
                    mNpSecond.refreshByNewDisplayedValues(mSecondValues[0]);
                }
            } else {
                mNpFirst.setValue(0);
            }
        }
    }

    /**
     * 第一二层级显示内容值改变监听
     */
    public interface OnValueChangeListener {
        /**
         * change 监听，参数是监听的dialog
         *
         * @param picker picker
         * @param oldVal 老的选中项值的原来索引
         * @param newVal 新的选中项值的新索引
         */
        void onValueChange(QMUIDialog dialog, NumberPickerView picker, int oldVal, int newVal);
    }

}
