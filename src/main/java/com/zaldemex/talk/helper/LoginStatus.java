package com.zaldemex.talk.helper;

import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.OnlineStatusEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the talk service's online status for the helpers that only serve their listeners while
 * logged in. A subclass registers itself on EventBus; the SDK posts OnlineStatusEvent sticky.
 */
public class LoginStatus {
    /**
     * The last status the SDK reported (3 = online); -1 before any report.
     */
    protected long onlineStatus = -1;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginStatusEvent(OnlineStatusEvent event) {
        onlineStatus = event.getOnlinestatus();
    }

    public boolean isLoginStatus() {
        return onlineStatus == User.ONLINE_STATUS_ONLINE;
    }
}
