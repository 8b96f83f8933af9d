/*
 * Parsed sort order of one user's organisation directory. It holds a list of organisation entries,
 * each with a parent and a position, and a list of user entries, each placed in an organisation
 * with a position. The nested SortOrg and SortUser types are reused by SortOrgRawResult. Both
 * lists stay null when absent from the JSON, so null-check before iterating.
 */
package com.ixlanex.et.web.tob.api;

import java.util.List;

/**
 * 获取该用户的组织通讯录的排序结果列表
 */
public class SortOrgRaw {
    /**
     * orgSortBoList : [{"orgId":0,"parentOrgId":0,"sortNum":0}]
     * userId : 0
     * userSortBoList : [{"orgId":0,"sortNum":0,"userId":0,"userName":"","userType":0}]
     */
    private List<SortOrg> orgSortBoList;
    /**
     * Primitive, so a missing userId reads as 0.
     */
    private long userId;
    private List<SortUser> userSortBoList;


    public List<SortOrg> getOrgSortBoList() {
        return orgSortBoList;
    }

    public long getUserId() {
        return userId;
    }

    public List<SortUser> getUserSortBoList() {
        return userSortBoList;
    }

    public void setOrgSortBoList(List<SortOrg> orgSortBoList) {
        this.orgSortBoList = orgSortBoList;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserSortBoList(List<SortUser> userSortBoList) {
        this.userSortBoList = userSortBoList;
    }

    /**
     * All three values are boxed and may be null, so comparators must handle a null sortNum before
     * unboxing.
     */
    public static class SortOrg {
        private Integer orgId;

        private Integer parentOrgId;

        /**
         * Comparator.comparing(SortOrg::getSortNum,
         * Comparator.nullsLast(Comparator.naturalOrder())) orders by this value without throwing
         * on null.
         */
        private Integer sortNum;

        public Integer getOrgId() {
            return orgId;
        }

        public Integer getParentOrgId() {
            return parentOrgId;
        }

        public Integer getSortNum() {
            return sortNum;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

        public void setParentOrgId(Integer parentOrgId) {
            this.parentOrgId = parentOrgId;
        }

        public void setSortNum(Integer sortNum) {
            this.sortNum = sortNum;
        }
    }

    /**
     * One user entry. userId is primitive and defaults to 0, while orgId, sortNum and userType may
     * be null.
     */
    public static class SortUser {
        private Integer orgId;

        private Integer sortNum;

        /**
         * Primitive here, like OrgUser.userId, so the two compare directly without unboxing.
         */
        private long userId;

        private String userName;

        private Integer userType;

        public Integer getOrgId() {
            return orgId;
        }

        public Integer getSortNum() {
            return sortNum;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public Integer getUserType() {
            return userType;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

        public void setSortNum(Integer sortNum) {
            this.sortNum = sortNum;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(Integer userType) {
            this.userType = userType;
        }

    }

}
