/*
 * Reports a removed group with an integer type code; instances come only from post, which sends
 * them on the default EventBus.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.Group;

import org.greenrobot.eventbus.EventBus;

public class GroupRemovedEvent extends BaseEvent {
    private Group group;
    private int type;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupRemovedEvent{");
        sb.append("group=").append(group);
        sb.append(", type=").append(type);
        sb.append('}');
        return sb.toString();
    }

    private GroupRemovedEvent(Group group, int type) {
        this.group = group;
        this.type = type;
    }

    /**
     * A plain post rather than postSticky, so subscribers registering afterwards never see it;
     * group is not checked for null.
     */
    public final static void post(final Group group, int type) {
        EventBus.getDefault().post(new GroupRemovedEvent(group, type));
    }

    public Group getGroup() {
        return group;
    }

    public int getType() {
        return type;
    }




}
