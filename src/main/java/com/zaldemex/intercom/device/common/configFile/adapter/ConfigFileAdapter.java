/*
 * A list adapter for saved config files in which each row shows the file's name and source. In
 * normal mode a row ends in an arrow. In edit mode it ends in a checkbox that reflects the
 * selection flag kept on each entity. The selection methods change those flags, refresh the
 * affected rows and report the selected files back to the caller.
 */
package com.zaldemex.intercom.device.common.configFile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.common.configFile.entity.ConfigItemAdapterEntity;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.library.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigFileAdapter extends BaseQuickAdapter<ConfigItemAdapterEntity, BaseViewHolder> {
    /**
     * Decides whether convert draws a checkbox or an arrow at the end of each row.
     */
    private boolean editMode;

    public ConfigFileAdapter(int layoutResId, List<ConfigItemAdapterEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Switching mode resets the selection so that only the row at selectPosition is selected.
     * Passing -1 or any index outside 0..size-1 clears every row. For example, with 3 rows and
     * selectPosition 1 the flags become false, true, false.
     */
    public void setEditMode(boolean editMode, int selectPosition) {
        this.editMode = editMode;
        List<ConfigItemAdapterEntity> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ConfigItemAdapterEntity entity = data.get(i);
            entity.setSelect(selectPosition == i);
        }
        // Every row is refreshed because each row's icon depends on editMode and not only on its
        // own flag.
        notifyItemRangeChanged(0, size);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Counts flags whether or not edit mode is on, so flags left over from a previous mode are
     * counted too.
     */
    public int getSelectedItemCount() {
        int selectCount = 0;
        for (ConfigItemAdapterEntity entity : getData()) {
            if (entity.isSelect()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * Files come back in list order, one for each selected entity.
     */
    public ArrayList<ConfigFileModel> getSelectedItem() {
        ArrayList<ConfigFileModel> selectedList = new ArrayList<>();
        for (ConfigItemAdapterEntity entity : getData()) {
            if (entity.isSelect()) {
                selectedList.add(entity.getConfigFile());
            }
        }
        return selectedList;
    }

    public void setSelectAllItem(boolean select) {
        List<ConfigItemAdapterEntity> data = getData();
        for (ConfigItemAdapterEntity entity : data) {
            entity.setSelect(select);
        }
        notifyItemRangeChanged(0, data.size());
    }

    /**
     * position must lie within the data list, because it indexes the list directly.
     */
    public void setSelectItem(int position, boolean select) {
        ConfigItemAdapterEntity configItemAdapterEntity = getData().get(position);
        configItemAdapterEntity.setSelect(select);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigItemAdapterEntity itemAdapterEntity) {
        ConfigFileModel configFile = itemAdapterEntity.getConfigFile();
        helper.setText(R.id.tv_title, configFile.getName());
        helper.setText(R.id.tv_detail, UIUtils.getString(R.string.config_list_item_detail_text, configFile.getFrom()));
        // Outside edit mode the selection flags are kept but not shown.
        if (isEditMode()) {
            if (itemAdapterEntity.isSelect()) {
                helper.setImageResource(R.id.iv_arrow, R.mipmap.icon_checkbox_selected);
            } else {
                helper.setImageResource(R.id.iv_arrow, R.mipmap.icon_checkbox_unselected);
            }
        } else {
            helper.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_right);
        }
    }
}
