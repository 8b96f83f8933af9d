/*
 * Announces group changes of three kinds, current, added and left, through sticky posts on the
 * default EventBus, built only by the static post methods. Because each post is sticky, EventBus
 * keeps the latest GroupEvent and hands it to subscribers that register later, whatever its kind.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.utils.MyLog;

import org.greenrobot.eventbus.EventBus;

public class GroupEvent extends BaseEvent {

  public enum EventType {

    CURRENT,
    ADD,
    LEAVE;

  }

  private Group group = null;
  private EventType type;
  private int reason;

  /**
   * Leaves group and type null and reason 0.
   */
  public GroupEvent() {
  }

  @Override
  public String toString() {
    return new StringBuilder("GroupEvent{group=")
        .append(this.group)
        .append(", type=")
        .append(this.type)
        .append(", reason=")
        .append(this.reason)
        .append('}')
        .toString();
  }
  /**
   * Always makes a LEAVE event; the other constructor serves CURRENT and ADD, whose reason stays
   * 0.
   */
  private GroupEvent(Group targetGroup, int reason) {
    this.group = targetGroup;
    this.type = EventType.LEAVE;
    this.reason = reason;
  }

  private GroupEvent(Group targetGroup, EventType type) {
    this.group = targetGroup;
    this.type = type;
  }


  public static void postAdd(final Group targetGroup) {
    EventBus.getDefault().postSticky(new GroupEvent(targetGroup, EventType.ADD));
  }

  public static void postCurrent(final Group targetGroup) {
    MyLog.e("GroupEvent", "+postCurrent+");
    EventBus.getDefault().postSticky(new GroupEvent(targetGroup, EventType.CURRENT));
  }

  public static void postLeave(final Group targetGroup, int reason) {
    EventBus.getDefault().postSticky(new GroupEvent(targetGroup, reason));
  }

  /**
   * Read from Account at call time, so it can differ from the target group carried by this event.
   */
  public Group getCurrentGroup() {
    return Account.account().getCurrentGroup();
  }
  public int getReason() {
    return reason;
  }

  public Group getTargetGroup() {
    return this.group;
  }

  public EventType getType() {
    return type;
  }

  public boolean inGroup() {
    return (this.getCurrentGroup() != null);
  }



  /**
   * False when no target group was set, as with the public no-arg constructor.
   */
  public boolean isCurrentGroup() {
    return (this.group != null && this.group.isCurrentGroup());
  }

}
