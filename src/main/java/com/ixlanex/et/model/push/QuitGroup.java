/*
 * Holds a group quit notice with group id, member list and message id. Here id is an int, and
 * toString leaves out name and acc.
 */
package com.ixlanex.et.model.push;

import java.util.List;

public class QuitGroup {
    public long gid; //组群ID
    public int id; //会话邀请者ID
    public long msgid;  //消息ID（用于响应服务器，接收唯一消息标识）
    public List<MsgUser> ids;   //成员ids
    public String name;
    public String acc;  //组群账号(目标)

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QuitGroup{");
        sb.append("gid=").append(gid);
        sb.append(", id=").append(id);
        sb.append(", ids=").append(ids);
        sb.append(", msgid=").append(msgid);
        sb.append('}');
        return sb.toString();
    }
}
