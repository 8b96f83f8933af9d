/*
 * Binds rows for recent talks of type 0 and shapes them as one rounded group. Each bind scans the
 * adapter's whole data list twice: once to find the item's index among type-0 talks by group id,
 * and once to count those talks. It uses both numbers to show a title only above the first row and
 * to pick a top, bottom, middle or fully rounded background.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.models.RecentTalkModel;

import java.util.ArrayList;
import java.util.List;

public class RecentNormalTalkProvider extends BaseItemProvider<RecentTalkModel> {
    private final Fragment fragment;
    private final NineGridImageViewAdapter<Fragment> mNgivAdapter;
    /**
     * Scratch list that is cleared and refilled on every getItemPosition call; it is provider
     * state shared by all binds.
     */
    private final List<RecentTalkModel> typeList = new ArrayList<>();

    public RecentNormalTalkProvider(Fragment fragment) {
        this.fragment = fragment;
        mNgivAdapter = new NineGridImageViewAdapter<Fragment>(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recent_normal_talk_list;
    }

    /**
     * Counts adapter items whose talk type is 0 and returns 0 while the provider has no adapter.
     */
    public int getDataCountByType() {
        List<RecentTalkModel> recentTalkModels = new ArrayList<>();

        if (getAdapter() != null) {
            List<RecentTalkModel> data = getAdapter().getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getTalkType() == 0) {
                    recentTalkModels.add(data.get(i));
                }
            }
        }

        return recentTalkModels.size();
    }

    @Override
    public void convert(BaseViewHolder helper, RecentTalkModel item) {
        int pos = getItemPosition(item);

        // bottom_title shows only for the first type-0 row; every other index, including -1 from a
        // failed lookup, hides it.
        helper.setGone(R.id.bottom_title,pos == 0 ? false : true);


        int dataCountByType = getDataCountByType();
        // Example with three type-0 talks: index 0 gets the top-rounded background, index 2 the
        // bottom-rounded one and index 1 the square middle one; a lone talk is rounded on all
        // corners.
        if (dataCountByType == 1) {
            helper.setBackgroundResource(R.id.item_layout, R.drawable.corner_white_bg16);
        } else {
            if (pos == 0) {
                helper.setBackgroundResource(R.id.item_layout, R.drawable.corner_white_top16);
            } else if (pos == dataCountByType - 1) {
                helper.setBackgroundResource(R.id.item_layout, R.drawable.corner_white_bottom16);
            } else {
                helper.setBackgroundResource(R.id.item_layout, R.drawable.corner_white_bg);
            }
        }

        helper.setText(R.id.tv_name, item.getGroupName());

        // A null last message clears the text, so a recycled row shows nothing stale.
        if (item.getLastMsgModel() != null) {
            helper.setText(R.id.tv_last_msg, item.getLastMsgModel().getToWord());
        } else {
            helper.setText(R.id.tv_last_msg, null);
        }
        helper.setText(R.id.tv_last_time, TimeUtils.getGroupUpdateTimeShowStr(item.getUpdateTime(), false));

        NineGridImageView nineGridImageView = helper.getView(R.id.ngiv_group_avatar);
        nineGridImageView.setAdapter(mNgivAdapter);
        if (item.getGroupAvatar() != null) {
            // group avatar holds several image urls joined by a delimiter
            nineGridImageView.setImagesData(item.getGroupAvatar().split("\u5206\u9694"));
        } else {
            // Unlike current-talk rows, the fallback here is the default user avatar.
            nineGridImageView.setImagesData(ImageLoader.DEFAULT_USER_AVATAR);
        }
    }

    /**
     * Returns the item's index among type-0 talks in adapter order, matching by group id string
     * rather than identity, so the first equal group id wins; returns -1 with no adapter or no
     * match.
     */
    private int getItemPosition(RecentTalkModel normal) {

        if (getAdapter() != null) {
            typeList.clear();
            List<RecentTalkModel> talkModels = getAdapter().getData();
            for (int i = 0; i < talkModels.size(); i++) {
                if (talkModels.get(i).getTalkType() == 0) {
                    typeList.add(talkModels.get(i));
                }
            }


            for (int j = 0; j < typeList.size(); j++) {
                if (TextUtils.equals(normal.getGroupId().toString(), typeList.get(j).getGroupId().toString())) {
                    return j;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType() {
        // Matches talk type 0 from the adapter's getItemType.
        return 0;
    }
}
