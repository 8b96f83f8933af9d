/*
 * Adds account-level operations on top of AccountToBMethod by delegating to singletons. Group
 * creation goes to PocGroupManager, push handlers to PocExternalMsgManager, config writes to
 * PocAccountManager, and mute switches to CoreEngine. The typed group-creation methods funnel into
 * two private five-argument methods, which register a once-needed-group listener and then ask
 * PocGroupManager for a full-duplex or session group. Each public method returns the delegate's
 * boolean unchanged.
 */
package com.ixlanex.et.api.method;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.api.PocSDKListener;
import com.ixlanex.et.core.CoreStore;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocExternalMsgManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.sl.model.IAccount;
import com.ixlanex.et.hal.Device;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.web.tob.method.AccountToBMethod;

public abstract class AccountMethod extends AccountToBMethod implements IAccount {

    public boolean addPushHandler(String action, PocExternalMsgManager.PushMessageHandler handler) {
        return PocExternalMsgManager.instance().addHandler(action, handler);
    }

    /**
     * Registers the listener before calling createGroup, so it is already in place when the
     * request is issued; the group description passed here is always empty.
     */
    private boolean createFullDuplexGroup(String gname, boolean isSilent,
                                          boolean isLocking, PocSDKListener.OnOnceNeedGroupListener l,
                                          String... uids) {
        PocGroupManager.instance().addOnceNeedGroupListener(l);
        return PocGroupManager.instance().createGroup(gname, "", Group.GROUP_FULL_DUPLEX,
                isSilent, isLocking, uids);
    }

    private boolean createSessionGroup(String gname, boolean isSilent,
                                       boolean isLocking, PocSDKListener.OnOnceNeedGroupListener l,
                                       String... uids) {
        PocGroupManager.instance().addOnceNeedGroupListener(l);
        return PocGroupManager.instance().createGroup(gname, "", Group.GROUP_SESSION,
                isSilent, isLocking, uids);
    }

    private boolean createFullDuplexGroup(String gname, boolean isSilent,
                                          boolean isLocking, String... uids) {
        return createFullDuplexGroup(gname, isSilent, isLocking, null, uids);
    }

    private boolean createSessionGroup(String gname, boolean isSilent,
                                       boolean isLocking, String... uids) {
        return createSessionGroup(gname, isSilent, isLocking, null, uids);
    }

    /**
     * Always creates a silent group, with isSilent set to true, and registers no listener.
     */
    public boolean createFullDuplexGroup(String gname, boolean isLocking, String... uids) {
        return createFullDuplexGroup(gname, true, isLocking, null, uids);
    }

    /**
     * Creates an ordinary group that is neither silent nor locked, calling PocGroupManager
     * directly without registering any listener.
     */
    public boolean createGroup(String gname, String gdesc, String... uids) {
        return PocGroupManager.instance().createGroup(gname, gdesc, Group.GROUP_NORMAL,
                false, false, uids);
    }

    /**
     * Same as createFullDuplexGroup above, always silent and without a listener, but with the
     * session group type.
     */
    public boolean createSessionGroup(String gname, boolean isLocking, String... uids) {
        return createSessionGroup(gname, true, isLocking, null, uids);
    }

    /**
     * Reads the device id saved under "value_device_id" in CoreStore, passing the IMEI from Device
     * as the default value.
     */
    public String getDeviceID() {
        return CoreStore.instance().getString("value_device_id", Device.getIMEI());
    }

    public boolean removePushHandler(String action) {
        return PocExternalMsgManager.instance().removeHandler(action);
    }

    /**
     * Logs the request, then returns CoreEngine's result unchanged; setRecorderMuted below follows
     * the same pattern.
     */
    public boolean setPlayerMuted(boolean muted) {
        MyLog.i("Account", "setPlayerMuted " + muted);
        return CoreEngine.setPlayerMuted(muted);
    }

    public boolean setRecorderMuted(boolean muted) {
        MyLog.i("Account", "setRecorderMuted " + muted);
        return CoreEngine.setRecorderMuted(muted);
    }

    public boolean writeConfig(String section, String kv, String vl) {
        return PocAccountManager.instance()
                .writeConfig(section, kv, vl);
    }
}
