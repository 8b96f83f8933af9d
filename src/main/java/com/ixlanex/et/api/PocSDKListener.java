/*
 * Groups two callback interfaces through which a Group is handed to callers; one callback returns
 * a boolean and the other returns nothing.
 */
package com.ixlanex.et.api;

import com.ixlanex.et.model.Group;

public final class PocSDKListener {

    public interface OnOnceNeedGroupListener {

        /**
         * 群创建成功回调
         * @param g 创建后的群信息
         */
        boolean onOnceNeedGroup(Group g);
    }

    public interface OnGroupCreatedListener {
        /**
         * 群创建成功回调
         *
         * @param g
         */
        void onGroup(Group g);
    }
}
