/*
 * View callbacks for the user's group list: refresh and search completion.
 */
package com.zaldemex.intercom.ui.talk.view;

import com.zaldemex.intercom.ui.base.BaseView;

public interface MyGroupView extends BaseView {

    void onGroupListRefresh();

    void onHandleSearchKeyComplete(boolean isSearch, String keyWord);
}
