/*
 * Carries a history group's id, account, name and member list; getUsers swaps a null list for an
 * empty one.
 */
package com.ixlanex.et.model.push;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史群组
 */
public class HistoryGroupUsers implements Serializable {
    public int id;
    public String acc;
    public String name;
    public List<MsgUser> ids;

    public List<MsgUser> getUsers() {
        return null != ids ? ids : new ArrayList<>();
    }
}
