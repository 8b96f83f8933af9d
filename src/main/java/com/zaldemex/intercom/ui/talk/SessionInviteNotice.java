package com.zaldemex.intercom.ui.talk;

import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.talk.event.NewSessionInviteEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Another member calls the user to a temporary talk: the invite dialog (join or decline) opens over
 * whatever screen is in front. The application registers it at start-up.
 */
public class SessionInviteNotice {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewSessionInviteEvent event) {
        GlobalDialogUtil.getInstance().showNewSessionInviteDialog();
    }
}
