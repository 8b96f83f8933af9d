/*
 * Plain holder for one member entry in push messages, with group id, member id, name, account and
 * a message id; toString prints all five.
 */
package com.ixlanex.et.model.push;

public class MsgUser {
    public long gid;
    public long id;         //成员ids
    public String name;
    public String acc;  //组群账号(目标)
    public long msgid;  //消息ID（用于响应服务器，接收唯一消息标识）


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MsgUser{");
        sb.append("gid=").append(gid);
        sb.append(", id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", acc='").append(acc).append('\'');
        sb.append(", msgid=").append(msgid);
        sb.append('}');
        return sb.toString();
    }

}
