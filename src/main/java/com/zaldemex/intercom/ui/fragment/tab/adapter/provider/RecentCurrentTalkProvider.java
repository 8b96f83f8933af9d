/*
 * Binds the row for a recent talk of type 1. It fills in the group name, the last message, a
 * formatted update time, a grid of group avatar images and a voice-broadcast icon.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter.provider;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.models.RecentTalkModel;

public class RecentCurrentTalkProvider extends BaseItemProvider<RecentTalkModel> {
    private final Fragment fragment;
    /**
     * Built once in the constructor from the fragment and reused by every avatar grid this
     * provider binds.
     */
    private final NineGridImageViewAdapter<Fragment> mNgivAdapter;

    public RecentCurrentTalkProvider(Fragment fragment) {
        this.fragment = fragment;
        mNgivAdapter = new NineGridImageViewAdapter<Fragment>(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recent_current_talk_list;
    }

    @Override
    public void convert(BaseViewHolder helper, RecentTalkModel item) {
        helper.setText(R.id.tv_name, item.getGroupName());

        // With no last message the text is set to null, which clears any stale text left in a
        // recycled row.
        if (item.getLastMsgModel() != null) {
            String toWord = item.getLastMsgModel().getToWord();

            // A last message ending with the is-speaking suffix string is blue, anything else is
            // gray; both branches set a colour, so recycled rows never keep the wrong one.
            if (toWord.endsWith(UIUtils.getString(com.zaldemex.talk.R.string.message_type_is_speaking_suffix))) {
                helper.setTextColor(R.id.tv_last_msg, UIUtils.getColor(R.color.blue_1));
            } else {
                helper.setTextColor(R.id.tv_last_msg, UIUtils.getColor(R.color.gray_1));
            }
            helper.setText(R.id.tv_last_msg, toWord);
        } else {
            helper.setText(R.id.tv_last_msg, null);
        }
        // The normal-talk rows use the same formatter call and flag, so both row types show times
        // the same way.
        helper.setText(R.id.tv_last_time, TimeUtils.getGroupUpdateTimeShowStr(item.getUpdateTime(), false));

        NineGridImageView nineGridImageView = helper.getView(R.id.ngiv_group_avatar);
        nineGridImageView.setAdapter(mNgivAdapter);
        // A null avatar string falls back to the default group avatar instead of being split.
        if (item.getGroupAvatar() != null) {
            // group avatar holds several image urls joined by a delimiter
            nineGridImageView.setImagesData(item.getGroupAvatar().split("\u5206\u9694"));
        } else {
            nineGridImageView.setImagesData(ImageLoader.DEFAULT_GROUP_AVATAR);
        }

        // The image follows the automatic voice broadcast setting, which is read again on each
        // bind.
        if (MiTalkClientUtil.getAutomaticVoiceBroadcast()) {
            helper.setImageResource(R.id.volume_notice, R.drawable.svg_volume_notice_open1);
        } else {
            helper.setImageResource(R.id.volume_notice, R.drawable.svg_volume_notice_close1);
        }
        // setGone with true hides the volume icon whichever image was chosen above.
        helper.setGone(R.id.volume_notice, true);
    }

    @Override
    public int getItemViewType() {
        // Matches talk type 1 as returned by the adapter's getItemType.
        return 1;
    }
}
