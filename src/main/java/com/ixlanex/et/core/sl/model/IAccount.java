/*
 * Declares the signed-in account's operations: login and logout, online state, and profile edits
 * that each return a boolean. It also exposes the current group and user, the contact and group
 * lists, and a way to hand in audio hardware.
 */
package com.ixlanex.et.core.sl.model;

import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.sl.hal.IAudioRecorder;
import com.ixlanex.et.core.sl.hal.IAudioTracker;
import com.ixlanex.et.core.sl.model.list.IGroupList;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.User;

public interface IAccount {
    String getName();

    long getUid();

    /**
     * register and platFormId are plain ints passed alongside the credentials.
     */
    boolean login(String account, String pwd, int register, int platFormId);

    boolean logout();

    boolean isOnline();

    boolean configAudioServer(String server);

    boolean modifyPwd(String oldPwd, String newPwd);

    boolean modifyName(String name);

    boolean modifySex(ETStatusCode.UserSex userSex);

    boolean modifyPhone(String phone);

    boolean modifyEMail(String email);

    IGroup getCurrentGroup();

    User getCurrentUser();

    ContactList getContactList();

    IGroupList getGroupList();

    boolean inBlockList();

    /**
     * The recorder and tracker are supplied together in one call, and the boolean reports the
     * outcome.
     */
    boolean useHal(IAudioRecorder audioRecorder, IAudioTracker audioTracker);


}
