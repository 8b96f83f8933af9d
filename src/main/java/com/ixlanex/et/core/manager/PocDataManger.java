/*
 * Declares list-change notification callbacks whose bodies are all empty, so calling them changes
 * nothing.
 */
package com.ixlanex.et.core.manager;

public class PocDataManger {

    public void onNotifyContactInvitationList() {

    }

    public void onNotifyContactList() {

    }

    public void onNotifyGroupInvitationList() {

    }

    public void onNotifyGroupList() {

    }

    public void onNotifyMemberList() {

    }

    public void onNotifyUsers() {

    }
}
