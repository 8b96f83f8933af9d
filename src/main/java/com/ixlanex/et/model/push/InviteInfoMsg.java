/*
 * Plain holder for a group session invitation: group id, inviter id, group name and account,
 * member list and a message id. toString prints every field.
 */
package com.ixlanex.et.model.push;

import java.util.List;

public class InviteInfoMsg {

    public long gid; //组群ID
    public long id; //会话邀请者ID
    public String name; //组群名称(确定)
    public String acc;  //组群账号(目标)
    public List<MsgUser> ids;   //成员ids
    public long msgid;  //消息ID（用于响应服务器，接收唯一消息标识）

    @Override
    public String toString() {
        return "InviteInfoMsg{" +
                "gid=" + gid +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", acc='" + acc + '\'' +
                ", ids=" + ids +
                ", msgid=" + msgid +
                '}';
    }
}
