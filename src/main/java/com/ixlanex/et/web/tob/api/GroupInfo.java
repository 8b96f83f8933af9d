/*
 * Holds one group as parsed from a response payload, for example from addGroup or
 * getGroupDataById. Every field is boxed, so a key missing from the JSON leaves null rather than
 * zero, and unboxing a getter result into int or long then throws NullPointerException. Gson's
 * reflective binding fills the private fields directly, so the setters are not called while
 * parsing.
 */
package com.ixlanex.et.web.tob.api;

/**
 * 群组信息
 */
public class GroupInfo {

    /**
     * 公司id
     */
    private Integer comId;
    /**
     * 创建者id
     */
    private Integer creator;
    /**
     * 创建类型
     */
    private Integer creatorType;
    /**
     * 群组id
     */
    private Long groupId;
    /**
     * 群组名称
     */
    private String groupName;
    /**
     * 优先级
     */
    private Integer prior;
    /**
     * 群组备注
     */
    private String remark;
    /**
     * 话语权限制
     */
    private Integer speechLimitSeCond;
    /**
     * 群类型
     */
    private Integer type;

    public Integer getComId() {
        return comId;
    }

    public Integer getCreator() {
        return creator;
    }

    public Integer getCreatorType() {
        return creatorType;
    }

    /**
     * This is a Long, while GroupAPI takes groupId as long or String, so callers convert, for
     * example with String.valueOf(getGroupId()).
     */
    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getPrior() {
        return prior;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSpeechLimitSeCond() {
        return speechLimitSeCond;
    }

    public Integer getType() {
        return type;
    }

    public void setComId(Integer comId) {
        this.comId = comId;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public void setCreatorType(Integer creatorType) {
        this.creatorType = creatorType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPrior(Integer prior) {
        this.prior = prior;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpeechLimitSeCond(Integer speechLimitSeCond) {
        this.speechLimitSeCond = speechLimitSeCond;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
