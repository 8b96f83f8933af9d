/*
 * Callbacks a recent-talk screen receives from its presenter: the full refreshed list of recent
 * talks and changes to the online status.
 */
package com.zaldemex.intercom.ui.fragment.tab.view;

import com.zaldemex.intercom.ui.base.BaseView;
import com.zaldemex.talk.models.RecentTalkModel;

import java.util.List;

public interface RecentTalkView extends BaseView {
  void onRecentListUpdated(final List<RecentTalkModel> recentModels);

  /**
   * 对讲服务在线状态发生变化
   */
  void onTalkStatusChanged(int onlineStatus);
}
