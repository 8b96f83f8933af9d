/*
 * Binds a section header row (type 1) of the member picker, showing its String data with the first
 * letter in upper case; other data leaves the header text unchanged.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;

public class MemberAddSectionProvider extends BaseItemProvider<ItemSelectAdapterEntity<Object>> {


    @Override
    public int getLayoutId() {
        return R.layout.item_contact_list_section;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, ItemSelectAdapterEntity<Object> entity) {
        if (entity.getData() instanceof String) {
            helper.setText(R.id.tv_section_index, capitalizeFirstLetter((String) entity.getData()));
        }
    }

    /**
     * Same rule as the contact list header: "alice" gives "Alice", a leading digit stays as it is,
     * and null or "" are returned as given.
     */
    public static String capitalizeFirstLetter(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }
}
