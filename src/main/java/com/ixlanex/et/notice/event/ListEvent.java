/*
 * Posts list-refresh notices on the default EventBus. Each postEvent overload fills a missing id
 * or count with zero and passes the call to the four-argument form, which builds the event and
 * posts it at once. The constructor is private, so events exist only through these calls.
 */
package com.ixlanex.et.notice.event;

import org.greenrobot.eventbus.EventBus;

public final class ListEvent<T> extends BaseEvent {
    private ListType type;
    private long id;
    private int count;

    private ListEvent(ListType type, long id, int count) {
        this.type = type;
        this.id = id;
        this.count = count;
    }

    public static void postEvent(ListType type) {
        postEvent(type, 0);
    }

    /**
     * Java picks this overload for an int second argument and the long one for a long:
     * postEvent(GROUP, 5) posts count 5 with id 0, while postEvent(GROUP, 5L) posts id 5 with
     * count 0.
     */
    public static void postEvent(ListType type, int count) {
        postEvent(type, 0, count);
    }

    public static void postEvent(ListType type, long id) {
        postEvent(type, id, 0);
    }

    public static void postEvent(ListType type, long id, int count) {
        EventBus.getDefault().post(new ListEvent<>(type, id, count));
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public ListType getType() {
        return type;
    }

    public enum ListType {
        GROUP,          //群列表更新
        MEMBER,         //群用户列表更新
        USER,           //用户列表更新
        CONTACT,        //联系人列表更新
        CONTACT_INVITE,  //好友邀请列表更新
        GROUP_INVITE    //群邀请列表更新
    }
}
