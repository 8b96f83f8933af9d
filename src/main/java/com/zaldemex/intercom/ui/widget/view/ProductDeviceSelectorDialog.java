/*
 * Dialog with three fixed choices. The item at curSelectIndex is shown in the select color. A tap
 * is reported through the nested OnClickListener, then the dialog is dismissed. The dialog
 * registers itself as each item's click handler. The overridden onClick(int) matches the view id
 * against the three item ids.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.dialog.BaseDialog;
import com.zaldemex.library.utils.UIUtils;

/**
 * 产品型号选择器
 */
public class ProductDeviceSelectorDialog extends BaseDialog {

    private final Activity mActivity;
    private final int curSelectIndex;
    private OnClickListener listener;

    public ProductDeviceSelectorDialog(Activity activity, int curSelectIndex) {
        super(activity);
        mActivity = activity;
        this.curSelectIndex = curSelectIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_device_selector);
        setWidthMatchparent(mActivity);

        TextView item1 = findViewById(R.id.item_1);
        TextView item2 = findViewById(R.id.item_2);
        TextView item3 = findViewById(R.id.item_3);

        // Indexes 0 to 2 map to item_1 to item_3. Any other value leaves every item in its layout
        // color.
        if (curSelectIndex == 0) {
            item1.setTextColor(UIUtils.getColor(R.color.select_color));
        } else if (curSelectIndex == 1) {
            item2.setTextColor(UIUtils.getColor(R.color.select_color));
        } else if (curSelectIndex == 2) {
            item3.setTextColor(UIUtils.getColor(R.color.select_color));
        }

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // The listener is called before dismiss, and the dialog closes even when no listener is
        // set. Ids other than the three items are ignored.
        if (id == R.id.item_1) {
            if (listener != null) {
                listener.item1Clicked();
            }
            dismiss();
        } else if (id == R.id.item_2) {
            if (listener != null) {
                listener.item2Clicked();
            }
            dismiss();
        } else if (id == R.id.item_3) {
            if (listener != null) {
                listener.item3Clicked();
            }
            dismiss();
        }
    }

    /**
     * With no listener set, a tap only closes the dialog.
     */
    public void setOnclickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Not View.OnClickListener: one callback per item, named by its position in the layout.
     */
    public interface OnClickListener {
        void item1Clicked();

        void item2Clicked();

        void item3Clicked();
    }
}
