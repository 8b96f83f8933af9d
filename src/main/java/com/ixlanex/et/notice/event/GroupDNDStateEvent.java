/*
 * Carries the affected group as given; the getter returns that same reference.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.model.Group;

/**
 * 群组免打扰消息通知
 */
public class GroupDNDStateEvent extends BaseEvent{

  private Group group;

  public GroupDNDStateEvent(Group group){
    this.group = group;
  }

  public Group getGroup(){
    return this.group;
  }
}
