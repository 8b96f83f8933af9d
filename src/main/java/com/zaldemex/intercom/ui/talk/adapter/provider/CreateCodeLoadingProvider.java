/*
 * Binds the loading row of the create-by-code list by running the frame animation of its image.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.CreateCodeAdapterEntity;

public class CreateCodeLoadingProvider extends BaseItemProvider<CreateCodeAdapterEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_create_group_bt_code_loading;
    }

    @Override
    public int getItemViewType() {
        return CreateCodeAdapterEntity.TYPE_LOADING;
    }

    @Override
    public void convert(BaseViewHolder helper, CreateCodeAdapterEntity entity) {
        ImageView ivLoading = helper.getView(R.id.iv_loading_animation);
        // The image's drawable must be an AnimationDrawable or the cast throws; it is started only
        // when not already running, so rebinding the row leaves a running animation alone.
        if (!((AnimationDrawable) ivLoading.getDrawable()).isRunning()) {
            ((AnimationDrawable) ivLoading.getDrawable()).start();
        }
    }
}
