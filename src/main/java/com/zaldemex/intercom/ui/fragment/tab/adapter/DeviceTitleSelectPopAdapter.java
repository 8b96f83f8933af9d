/*
 * Binds the entries of a device-type picker list, showing each type's name, a check mark, and a
 * highlight color and border on the selected entry.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.ui.fragment.tab.entity.DeviceTitleSelectPopEntity;
import com.zaldemex.library.utils.UIUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceTitleSelectPopAdapter extends BaseQuickAdapter<DeviceTitleSelectPopEntity, BaseViewHolder> {

    public DeviceTitleSelectPopAdapter(int layoutResId, @Nullable List<DeviceTitleSelectPopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DeviceTitleSelectPopEntity entity) {
        // The borderless background is reset on every bind because reused views may still carry
        // the selected border.
        helper.getView(R.id.bg_item_layout).setBackground(UIUtils.getDrawable(R.drawable.qmui_s_list_item_bg_with_border_none));

        TextView typeView = (TextView) helper.findView(R.id.device_type);
        // findView can return null if the layout has no such view. When present, the text is kept
        // to one line, ellipsized in the middle, and capped at the screen width minus 70 dp.
        if (typeView != null) {
            //反复设置参数
            typeView.setMaxLines(1);
            typeView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            typeView.setMaxWidth(UIUtils.getScreenWidth() - UIUtils.dp2px(70));
            typeView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }


        // The label comes from DeviceConstants using the entity's device value.
        helper.setText(R.id.device_type, DeviceConstants.nameOfDType(entity.getDevice().getValue()));
        helper.setTextColor(R.id.device_type, UIUtils.getColor(entity.isSelected() ? R.color.text_select : R.color.black));

        helper.setVisible(R.id.device_check, entity.isSelected());

        // Only the selected entry gets the bordered background, on top of the reset above.
        if(entity.isSelected()){
            helper.getView(R.id.bg_item_layout).setBackground(UIUtils.getDrawable(R.drawable.qmui_s_list_item_bg_border_0d84ff_));
        }
    }
}
