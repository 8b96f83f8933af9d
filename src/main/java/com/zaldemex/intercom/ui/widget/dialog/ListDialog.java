/*
 * Shows a dialog with a title and a list whose rows come from a CharSequence array. Callers
 * configure it through chained setters that only store values. onCreate reads the title and the
 * click listener when the dialog is created, while MyAdapter reads mItems for counts and rows.
 * Tapping a row reports its position to OnClickListener and then dismisses the dialog. show
 * applies the isCancel flag to outside touches each time it runs.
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

public class ListDialog extends BaseDialog {

    private final Activity mContext;
    private TextView mTvTitle;
    private FyListView mListView;
    private CharSequence mTitle;
    private CharSequence mMessage;
    /**
     * -1 marks "no resource title", so any real resource id enables the check in onCreate.
     */
    private int mTitleId = -1;
    private int mMessageId;
    private CharSequence[] mItems;
    private OnClickListener mOnClickListener;
    private LayoutInflater mInflater;
    private boolean isCancel;

    public ListDialog(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_layout);
        setWidthMatchparent(mContext);
        mTvTitle = (TextView) findViewById(R.id.dialog_list_title);
        mListView = (FyListView) findViewById(R.id.dialog_listview);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null != mTitle) {
            mTvTitle.setText(mTitle);
        }

        // Checked after mTitle, so when both titles are set the resource title replaces the
        // CharSequence one.
        if (mTitleId != -1) {
            mTvTitle.setText(UIUtils.getString(mTitleId));
        }
        // With no listener, no item click handler is installed, so tapping a row neither reports
        // anything nor closes the dialog.
        if (mOnClickListener != null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // Passes this dialog as the DialogInterface and the row index as which, then
                    // closes.
                    mOnClickListener.onClick(ListDialog.this, position);
                    dismiss();
                }
            });
        }
        mListView.setAdapter(new MyAdapter());
    }

    /**
     * The list is driven only by getCount and getView. getCount is zero when mItems is null, so
     * the list is simply empty.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (mItems != null)
                return mItems.length;
            else
                return 0;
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
            View view = mInflater.inflate(R.layout.dialog_list_item, null);
            TextView text = (TextView) view.findViewById(R.id.dialog_item_text);
            // Each row is 52 dp tall, converted to pixels by MethodsUtils.
            text.setHeight((int) MethodsUtils.dip2px(52));
            text.setText(mItems[position]);
            // Only the last row gets the neutral button background; for example, with three items
            // that is position 2.
            if (position == getCount()-1){
                text.setBackgroundResource(R.drawable.dialog_neutral_btn_bg);
            }
            return text;
        }

    }

    /**
     * Only stored here and applied in show, so it can be set at any point before showing.
     */
    public ListDialog setCancel(boolean cancle) {
        isCancel = cancle;
        return ListDialog.this;
    }

    public ListDialog setDefTitle(CharSequence title) {
        mTitle = title;
        return ListDialog.this;
    }

    public ListDialog setDefTitle(int titleId) {
        mTitleId = titleId;
        return ListDialog.this;
    }

    public ListDialog setDefMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    public ListDialog setDefMessage(int msgId) {
        mMessageId = msgId;
        return this;
    }

    public ListDialog setItems(CharSequence[] items,
            OnClickListener listener) {
        // Items and listener are set together; null items leave an empty list.
        mItems = items;
        mOnClickListener = listener;
        return ListDialog.this;
    }

    @Override
    public void show() {
        // Applied just before super.show, so the latest setCancel value takes effect on every
        // show.
        setCanceledOnTouchOutside(isCancel);
        super.show();
    }

    public interface OnClickListener {
        void onClick(DialogInterface dialog, int which);
    }
}
