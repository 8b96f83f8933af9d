/*
 * Pairs one of four invitation or application kinds with a count, and offers the contact lists
 * from ContactManager.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.sl.model.IContactApplication;
import com.ixlanex.et.core.sl.model.IContactInvitation;

import java.util.List;

public class InvitationEvent extends BaseEvent {

  public enum Type {

    CONTACT_APPLICATION,
    CONTACT_INVITATION,
    GROUP_APPLICATION,
    GROUP_INVITATION
  }

  private Type type;
  private int count;


  public InvitationEvent(Type type, int count) {
    this.type = type;
    this.count = count;
  }

  /**
   * Reads ContactManager live, whatever this event's type; the two group kinds have no list getter
   * here.
   */
  public List<IContactApplication> getContactApplicationList() {
    return ContactManager.instance().getContactApplications();
  }

  public List<IContactInvitation> getContactInvitationList() {
    return ContactManager.instance().getContactInvitations();
  }

  public int getCount() {
    return count;
  }

  public Type getType() {
    return type;
  }

  @Override
  public String toString() {
    // Gives text such as InvitationEvent>type=[GROUP_INVITATION] count=[2].
    StringBuffer sb = new StringBuffer("InvitationEvent>");
    sb.append("type=[").append(type).append("] ");
    sb.append("count=[").append(count).append("]");
    return sb.toString();
  }
}
