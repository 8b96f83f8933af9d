/*
 * Builds a dialog that shows a title, optionally with a second line, above a scrollable list of
 * items, with optional header and footer views around the list. The chained setters and addItem
 * overloads only record values in fields. The base builder later calls onCreateTitle and
 * onCreateContent, which read those fields to create the views. onCreateContent puts the items,
 * checked index, typeface and colors into a BottomSheetListAdapter inside a RecyclerView. It also
 * routes item clicks and dialog cancellation to the listeners stored earlier.
 */
package com.zaldemex.intercom.dialog.list;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import java.util.ArrayList;
import java.util.List;

public class ItemListBuilder extends BaseQMUIDialogBuilder<ItemListBuilder> {

    /**
     * Created lazily by addContentHeaderView and null until the first header is added;
     * onCreateContent treats null and empty the same.
     */
    private List<View> mContentHeaderViews;
    private List<View> mContentFooterViews;
    /**
     * -1 means nothing is checked; the value goes to the adapter and also sets the initial scroll
     * position.
     */
    private int mCheckedIndex = -1;
    private boolean mNeedRightMark = false;
    private boolean mGravityCenter = false;
    /**
     * Passed unchanged to the adapter; the two shorter constructors leave it at -1.
     */
    private int itemBackgroundResource = -1;
    /**
     * -1 marks the color as unset, and onCreateContent forwards it only when it differs from -1.
     * An ARGB int of -1 (0xFFFFFFFF, opaque white) therefore cannot be applied through this field.
     */
    private int textColor = -1;
    /**
     * Both typefaces default to the bold system typeface until their setters replace them.
     */
    private Typeface mTitleTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
    private Typeface mItemTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
    /**
     * Items keep insertion order; every addItem call appends, and duplicates are kept.
     */
    private final List<BottomSheetListItemModel> mItems = new ArrayList<>();
    private OnSheetItemClickListener mOnSheetItemClickListener;
    private OnCancelListener mOnCancelListener;


    /**
     * Unlike the other setters this returns void, so it cannot be used in a call chain.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public ItemListBuilder(Context context) {
        this(context, false);
    }

    /**
     * Delegates with -1 as the item background, so the adapter gets the same unset value as with
     * the one-argument constructor.
     */
    public ItemListBuilder(Context context, boolean needRightMark) {
        this(context, needRightMark, -1);
    }

    public ItemListBuilder(Context context, boolean needRightMark, int itemBackgroundResource) {
        super(context);
        mNeedRightMark = needRightMark;
        this.itemBackgroundResource = itemBackgroundResource;
    }

    /**
     * 第二个标题
     */
    protected String mSubTitle;

    public ItemListBuilder setSubTitle(String title) {
        if (title != null && !title.isEmpty()) {
            // Null or empty text is ignored and leaves any earlier subtitle in place. Otherwise
            // the qmui_tool_fixellipsize string resource is appended to the text before it is
            // stored.
            mSubTitle = title + getBaseContext().getString(R.string.qmui_tool_fixellipsize);
        }
        return this;
    }

    /**
     * 设置选择的index
     */
    public ItemListBuilder setCheckedIndex(int checkedIndex) {
        // Stored without a range check; it counts list items only, since a header group is handled
        // separately when scrolling.
        mCheckedIndex = checkedIndex;
        return this;
    }

    /**
     * 是否需要有 checked 的 mark
     */
    public ItemListBuilder setNeedRightMark(boolean needRightMark) {
        mNeedRightMark = needRightMark;
        return this;
    }

    public ItemListBuilder setTitleTypeface(Typeface titleTypeface) {
        mTitleTypeface = titleTypeface;
        return this;
    }

    public ItemListBuilder setItemTypeface(Typeface itemTypeface) {
        mItemTypeface = itemTypeface;
        return this;
    }

    public ItemListBuilder setGravityCenter(boolean gravityCenter) {
        this.mGravityCenter = gravityCenter;
        return this;
    }

    public ItemListBuilder setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
        mOnSheetItemClickListener = onSheetItemClickListener;
        return this;
    }

    public ItemListBuilder addItem(BottomSheetListItemModel itemModel) {
        mItems.add(itemModel);
        return this;
    }

    public ItemListBuilder addItem(String text) {
        // The displayed text doubles as the item's tag.
        mItems.add(new BottomSheetListItemModel(text, text));
        return this;
    }

    public ItemListBuilder addItem(String text, Drawable backgroundColor) {
        mItems.add(new BottomSheetListItemModel(text, text, backgroundColor));
        return this;
    }

    public ItemListBuilder addItem(String text, Drawable backgroundResource, int textColor) {
        mItems.add(new BottomSheetListItemModel(text, text, backgroundResource, textColor));
        return this;
    }

    public ItemListBuilder addItem(Drawable image, String text) {
        mItems.add(new BottomSheetListItemModel(text, text).image(image));
        return this;
    }

    public ItemListBuilder addItem(String itemText, String tag) {
        // Unlike the single-string form, the tag here may differ from the displayed text.
        mItems.add(new BottomSheetListItemModel(itemText, tag));
        return this;
    }

    /**
     * 添加带备注的item
     */
    public ItemListBuilder addItem(String itemText, String tag, String detailText) {
        mItems.add(new BottomSheetListItemModel(itemText, tag, detailText));
        return this;
    }

    public ItemListBuilder addItem(@DrawableRes int drawableRes, String itemText, String tag) {
        mItems.add(new BottomSheetListItemModel(itemText, tag).image(drawableRes));
        return this;
    }

    public ItemListBuilder addItem(@DrawableRes int drawableRes, String itemText, String tag, boolean showRedPoint) {
        mItems.add(new BottomSheetListItemModel(itemText, tag).image(drawableRes).redPoint(showRedPoint));
        return this;
    }

    public ItemListBuilder addItem(@DrawableRes int drawableRes, CharSequence itemText, String tag, boolean showRedPoint, boolean isDisable) {
        // This is the only overload taking a CharSequence, so styled text can be shown with an
        // icon, a red point and a disabled state.
        mItems.add(new BottomSheetListItemModel(itemText, tag).image(drawableRes).redPoint(showRedPoint).disabled(isDisable));
        return this;
    }

    public ItemListBuilder addContentHeaderView(View view) {
        // The header list is allocated on first use, so a builder without headers never creates
        // it.
        if (mContentHeaderViews == null) {
            mContentHeaderViews = new ArrayList<>();
        }
        mContentHeaderViews.add(view);
        return this;
    }

    public ItemListBuilder addContentFooterView(View view) {
        if (mContentFooterViews == null) {
            mContentFooterViews = new ArrayList<>();
        }
        mContentFooterViews.add(view);
        return this;
    }

    public ItemListBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    protected boolean hasSubTitle() {
        // setSubTitle stores only non-empty text plus a suffix, so this becomes true after any
        // call with non-empty text.
        return mSubTitle != null && mSubTitle.length() != 0;
    }

    @Override
    protected View onCreateTitle(final QMUIDialog dialog, QMUIDialogView parent, Context context) {

        // Without a title this returns null, so no title view is created, even if a subtitle was
        // set.
        if (hasTitle()) {
            if (!hasSubTitle()) {
                QMUISpanTouchFixTextView titleTv = new QMUISpanTouchFixTextView(context);
                titleTv.setId(R.id.qmui_bottom_sheet_title);
                titleTv.setText(mTitle);
                titleTv.setTextSize(18);
                titleTv.setTypeface(mTitleTypeface);
                // Single-line title: fixed 18 size, minimum height of 71dp, and a bottom divider
                // whose thickness comes from the app's separator dimension.
                titleTv.setMinHeight(UIUtils.dp2px(71));
                titleTv.onlyShowBottomDivider(0, 0
                        , context.getResources().getDimensionPixelSize(com.zaldemex.intercom.R.dimen.lite_dialog_separator_height),
                        QMUIResHelper.getAttrColor(context, R.attr.qmui_skin_support_bottom_sheet_separator_color));
                QMUIResHelper.assignTextViewWithAttr(titleTv, R.attr.qmui_bottom_sheet_title_style);
                // The skin value builder is pooled. It must be released after setSkinValue and not
                // used after release.
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                builder.textColor(QMUIResHelper.getAttrString(context, R.attr.qmui_skin_support_bottom_sheet_title_text_color));
                builder.bottomSeparator(QMUIResHelper.getAttrString(context, R.attr.qmui_skin_support_bottom_sheet_separator_color));
                QMUISkinHelper.setSkinValue(titleTv, builder);
                builder.release();
                return titleTv;
            } else {
                QMUISpanTouchFixTextView titleTv = new QMUISpanTouchFixTextView(context);
                titleTv.setId(R.id.qmui_bottom_sheet_title);
                titleTv.setText(mTitle);
                QMUIResHelper.assignTextViewWithAttr(titleTv, R.attr.qmui_bottom_sheet_title_style);
                // The title drops its bottom padding and the subtitle drops its top padding, so
                // the two lines sit close together.
                titleTv.setPadding(titleTv.getPaddingLeft(), titleTv.getPaddingTop(), titleTv.getPaddingRight(), 0);

                QMUISpanTouchFixTextView subTitleTv = new QMUISpanTouchFixTextView(context);
                subTitleTv.setId(QMUIViewHelper.generateViewId());
                subTitleTv.setText(mSubTitle);
                QMUIResHelper.assignTextViewWithAttr(subTitleTv, R.attr.qmui_bottom_sheet_title_style);
                subTitleTv.setTextColor(context.getResources().getColor(com.zaldemex.intercom.R.color.lite_dialog_subtitle_color));
                // Size is given in pixels computed from 13dp, so it follows screen density but not
                // the user's font scale.
                subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, QMUIDisplayHelper.dp2px(context, 13));
                subTitleTv.setPadding(subTitleTv.getPaddingLeft(), 0, subTitleTv.getPaddingRight(), subTitleTv.getPaddingBottom());

                QMUILinearLayout linearLayout = new QMUILinearLayout(context);
                // In the two-line case the divider sits on the wrapper, so it appears once, below
                // both lines.
                linearLayout.onlyShowBottomDivider(0, 0
                        , context.getResources().getDimensionPixelSize(com.zaldemex.intercom.R.dimen.lite_dialog_separator_height),
                        QMUIResHelper.getAttrColor(context, R.attr.qmui_skin_support_bottom_sheet_separator_color));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(titleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(subTitleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return linearLayout;
            }

        }
        return null;
    }

    @Override
    protected View onCreateContent(final QMUIDialog dialog, QMUIDialogView parent, Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        final BottomSheetListAdapter adapter = new BottomSheetListAdapter(mNeedRightMark, mGravityCenter, itemBackgroundResource, mItemTypeface);
        if (textColor != -1) {
            adapter.setTextColor(textColor);
        }
        recyclerView.setAdapter(adapter);
        // Overrides the default layout params so each row fills the list width and wraps its
        // height.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // 12dp is passed to the item decoration, converted to pixels for this context.
        recyclerView.addItemDecoration(new BottomSheetListItemDecoration(context, QMUIDisplayHelper.dp2px(context, 12)));

        LinearLayout headerViewGroup = null;
        if (mContentHeaderViews != null && !mContentHeaderViews.isEmpty()) {
            headerViewGroup = new LinearLayout(context);
            headerViewGroup.setOrientation(LinearLayout.VERTICAL);
            for (View view : mContentHeaderViews) {
                // A view may have only one parent. Detaching it first lets the same header views
                // be reattached if content is created again, which addView would otherwise reject.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                headerViewGroup.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        LinearLayout footerViewGroup = null;
        if (mContentFooterViews != null && !mContentFooterViews.isEmpty()) {
            footerViewGroup = new LinearLayout(context);
            footerViewGroup.setOrientation(LinearLayout.VERTICAL);
            for (View view : mContentFooterViews) {
                // Same detach step as for headers, for the same reason.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                footerViewGroup.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        // Either group may be null when no views of that kind were added; the items list is handed
        // over as built.
        adapter.setData(headerViewGroup, footerViewGroup, mItems);
        adapter.setOnItemClickListener(new BottomSheetListAdapter.OnItemClickListener() {
            @Override
            public void onClick(BottomSheetListAdapter.VH itemHolder, int position, BottomSheetListItemModel model) {
                // With no listener set, item clicks are ignored. The adapter is passed along so
                // the listener can act on the list, for example on its checked state.
                if (mOnSheetItemClickListener != null) {
                    mOnSheetItemClickListener.onClick(dialog, itemHolder.itemView, position, model, adapter);
                }
            }
        });
        adapter.setCheckedIndex(mCheckedIndex);
        // The header group takes the first adapter position, so the item index is shifted by one.
        // For example, checked index 2 with headers scrolls to position 3, and without headers to
        // position 2.
        recyclerView.scrollToPosition(mCheckedIndex + (headerViewGroup == null ? 0 : 1));
        // Horizontal padding is 24dp and bottom padding 16dp. The top gets 25dp only when there is
        // no title, because a title view provides its own spacing.
        recyclerView.setPadding(UIUtils.dp2px(24), hasTitle() ? QMUIDisplayHelper.dp2px(context, 0) : QMUIDisplayHelper.dp2px(context, 25), UIUtils.dp2px(24), QMUIDisplayHelper.dp2px(context, 16));
        // A dialog holds a single cancel listener, so this replaces any cancel listener set on the
        // dialog before content creation.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (mOnCancelListener != null) {
                    // Despite its name, this method is the cancel callback; it receives the dialog
                    // that was cancelled.
                    mOnCancelListener.setOnCancelListener(dialog);
                }
            }
        });
        return recyclerView;
    }

    public interface OnSheetItemClickListener {
        /**
         * Called for each item click with the position and model the adapter reports.
         */
        void onClick(QMUIDialog dialog, View itemView, int position, BottomSheetListItemModel model, BottomSheetListAdapter adapter);
    }

    public interface OnCancelListener {
        /**
         * Invoked from the dialog's cancel callback, only when a listener was set through
         * setOnCancelListener.
         */
        void setOnCancelListener(QMUIDialog dialog);
    }

}
