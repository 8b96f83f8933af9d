/*
 * View callbacks for a contact list: refresh, search completion with its keyword, and device-user
 * lookup success or failure.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;
import com.ixlanex.et.model.User;

public interface ContactView extends BaseView {

    void dataRefreshed();

    void onHandleSearchKeyComplete(boolean isSearch, String keyWord);

    void lookDeviceUserSuccess(User user);

    void lookDeviceUserFail();
}
