/*
 * Plain holder for one organisation entry, filled by field name from JSON, with toString for
 * logging.
 */
package com.ixlanex.et.web.tob.api;

class OrgName {

    public int aorgId;
    public int corgId;
    public String corgName;
    public int corgParent;
    public String encode;
    public String createTime;
    public int sortNum;

    public OrgName() {
    }

    /**
     * The labels here read aorgID and corgID, so log text does not match the field names letter
     * for letter.
     */
    @Override
    public String toString() {
        return "OrgName{" +
                "aorgID=" + aorgId +
                ", corgID=" + corgId +
                ", corgName='" + corgName + '\'' +
                ", corgParent=" + corgParent +
                ", encode='" + encode + '\'' +
                ", createTime=" + createTime +
                ", sortNum=" + sortNum +
                '}';
    }
}
