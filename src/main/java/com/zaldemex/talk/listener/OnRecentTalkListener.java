/*
 * Receives the RecentTalkModel list once for its initial load and separately for later updates.
 */
package com.zaldemex.talk.listener;

import com.zaldemex.talk.models.RecentTalkModel;

import java.util.List;

public interface OnRecentTalkListener {
    void onRecentTalkModelsLoaded(List<RecentTalkModel> recentTalkModelList);

    void onRecentTalkModelsUpdated(List<RecentTalkModel> recentTalkModelList);
}
