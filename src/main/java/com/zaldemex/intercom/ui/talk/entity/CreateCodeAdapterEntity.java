/*
 * Holds one row of the create-code list: either a member entry or a loading placeholder, chosen by
 * type. Rows of TYPE_LOADING can carry a null memberInfo.
 */
package com.zaldemex.intercom.ui.talk.entity;

import com.zaldemex.talk.message.msgBody.MemberChangeBodyItem;

/**
 * 创建对讲码适配器实体类
 */
public class CreateCodeAdapterEntity {
    /**
     * Values for type; any other value is stored unchanged.
     */
    public static final int TYPE_MEMBER = 1;
    public static final int TYPE_LOADING = 2;

    private int type;
    private MemberChangeBodyItem memberInfo;

    public CreateCodeAdapterEntity(int type, MemberChangeBodyItem memberInfo) {
        this.type = type;
        this.memberInfo = memberInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MemberChangeBodyItem getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberChangeBodyItem memberInfo) {
        this.memberInfo = memberInfo;
    }
}
