/*
 * Shows a bottom dialog with three slots for a download item. When isNeedCenterItem is true, the
 * top slot reads pause or carry on depending on isDownloading, the center slot deletes and the
 * bottom slot cancels. Otherwise the center row is hidden and the top slot deletes. onCreate turns
 * the two constructor flags into labels, and onClick maps the same flags back to listener
 * callbacks, so the two methods must change together. setOnClickListener has to be called before a
 * top or center tap, because onClick calls the listener directly. Every tap dismisses the dialog.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldemex.intercom.R;

public class GaoDeMapDownloadItemClickDialog extends BaseDialog {

    private final Context context;
    /**
     * Chooses between the three-slot and two-slot layout; onCreate and onClick both read it.
     */
    private final boolean isNeedCenterItem;
    /**
     * Only consulted when isNeedCenterItem is true; it decides whether the top slot means pause or
     * continue.
     */
    private final boolean isDownloading;

    private OnClickListener listener;

    public GaoDeMapDownloadItemClickDialog(Context context,
                                           boolean isNeedCenterItem, boolean isDownloading) {
        super(context);
        this.context = context;
        this.isNeedCenterItem = isNeedCenterItem;
        this.isDownloading = isDownloading;
    }

    @Override
    protected boolean isBottom() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_three_item_select_layout);
        setWidthMatchparent(context);

        TextView topItem = (TextView) findViewById(R.id.top_item);
        LinearLayout llCenter = (LinearLayout) findViewById(R.id.center_layout);
        TextView centerItem = (TextView) findViewById(R.id.center_item);
        TextView bottomItem = (TextView) findViewById(R.id.bottom_item);

        // Top item toggles pause/continue, center item deletes
        if (isNeedCenterItem) {
            if (isDownloading) {
                topItem.setText(context.getString(R.string.common_pause));
            } else {
                topItem.setText(context.getString(R.string.common_carry_on));
            }
            centerItem.setText(context.getString(R.string.common_delete));
            bottomItem.setText(context.getString(R.string.common_cancel));
        } else {    // Only delete and cancel
            llCenter.setVisibility(View.GONE);
            topItem.setText(context.getString(R.string.common_delete));
            bottomItem.setText(context.getString(R.string.common_cancel));
        }

        // All three ids get listeners even in the two-slot mode, but the center row is GONE there
        // and can't be tapped.
        initListeners(new int[]{R.id.top_item, R.id.center_item, R.id.bottom_item});
    }

    @Override
    protected void onClick(int viewId) {
        // The top slot's action follows the same flags as its label. For example, isNeedCenterItem
        // true with isDownloading false shows carry on and calls continueClick.
        if (viewId == R.id.top_item) {
            if (isNeedCenterItem) {
                if (isDownloading) {
                    listener.pauseClick();
                } else {
                    listener.continueClick();
                }
            } else {
                listener.deleteClick();
            }
            dismiss();
        } else if (viewId == R.id.center_item) {
            listener.deleteClick();
            dismiss();
        } else if (viewId == R.id.bottom_item) {
            dismiss();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        listener = onClickListener;
    }

    public interface OnClickListener {
        void pauseClick();

        void continueClick();

        void deleteClick();
    }
}
