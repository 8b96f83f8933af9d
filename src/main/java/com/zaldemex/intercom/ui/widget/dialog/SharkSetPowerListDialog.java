/*
 * Shows a single-choice list dialog in which one entry can be marked in a highlight colour as the
 * current choice. Chained setters store the title, items, listener and cancel flag in fields.
 * onCreate reads those fields to fill the title and the list, so the setters must run before the
 * dialog is first created. Tapping a row reports its position to the listener and then dismisses
 * the dialog. show applies the outside-touch cancel flag each time the dialog is shown.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.FyListView;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.library.utils.UIUtils;

public class SharkSetPowerListDialog extends BaseDialog {

    private final Activity mContext;
    private TextView mTvTitle;
    private FyListView mListView;
    private LayoutInflater mInflater;

    private CharSequence mTitle;
    private CharSequence mMessage;

    private boolean isCancel;

    private CharSequence[] mItems;
    /**
     * -1 means no resource title was set.
     */
    private int mTitleId = -1;
    private int mMessageId;

    private OnClickListener mOnClickListener;
    /**
     * 1 highlights row 0, 2 highlights row 1, and any other value highlights no row.
     */
    private final int selectIndex;
    public SharkSetPowerListDialog(Activity context,int selctIndex) {
        super(context);
        mContext = context;
        this.selectIndex = selctIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_layout);
        setWidthMatchparent(mContext);

        mTvTitle = (TextView) findViewById(R.id.dialog_list_title);
        mListView = (FyListView) findViewById(R.id.dialog_listview);

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (mTitle != null)
            mTvTitle.setText(mTitle);
        // Runs after the text title, so a resource title replaces one set through
        // setDefTitle(CharSequence).
        if (mTitleId != -1)
            mTvTitle.setText(UIUtils.getResources().getString(mTitleId));

        // With no listener, rows have no click handler, so tapping them neither reports nor
        // dismisses.
        if (mOnClickListener != null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> view, View adapterView, int position, long arg3) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    mOnClickListener.onClick(SharkSetPowerListDialog.this, position);
                    dismiss();
                }
            });
        }
        mListView.setAdapter(new MyAdapter());

    }

    public SharkSetPowerListDialog setCancel(boolean cancle) {
        isCancel = cancle;
        return this;
    }

    public SharkSetPowerListDialog setDefTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    public SharkSetPowerListDialog setDefTitle(int titleId) {
        mTitleId = titleId;
        return this;
    }

    public SharkSetPowerListDialog setDefMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    public SharkSetPowerListDialog setDefMessage(int msgId) {
        mMessageId = msgId;
        return this;
    }

    public SharkSetPowerListDialog setItems(CharSequence[] items, OnClickListener listener) {
        mItems = items;
        mOnClickListener = listener;
        return this;
    }

    @Override
    public void show() {
        // Read on every show, so a later setCancel takes effect on the next show.
        setCanceledOnTouchOutside(isCancel);
        super.show();
    }

    public interface OnClickListener {
        void onClick(DialogInterface dialog, int which);
    }


    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Null items give an empty list instead of failing.
            return mItems != null ? mItems.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is not reused.
            View view = mInflater.inflate(R.layout.dialog_list_item, null);
            TextView text = (TextView) view.findViewById(R.id.dialog_item_text);
            // A fixed row height of 52 dp, converted to pixels.
            text.setHeight((int) MethodsUtils.dip2px(52));
            text.setText(mItems[position]);
            // For example, with selectIndex 2, only the row at position 1 gets the highlight
            // colour.
            if(selectIndex==1){
                if(position==0){
                    text.setTextColor(mContext.getResources().getColor(R.color.select_color));
                }
            }else if(selectIndex==2){
                if(position==1){
                    text.setTextColor(mContext.getResources().getColor(R.color.select_color));
                }
            }
            // The last row gets the neutral button background; with a single item, that row is
            // also the highlighted row 0 when selectIndex is 1.
            if (position == getCount() - 1)
                text.setBackgroundResource(R.drawable.dialog_neutral_btn_bg);
            return text;
        }
    }
}
