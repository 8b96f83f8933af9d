/*
 * Data holder for two parallel collections: a list of ComorgVoListDTO entries and a list of nested
 * lists of UserListDTO entries, which carry the same user fields as UserInfo. ComorgVoListDTO
 * nests UserListDTO as a static class, so user entries can be created and stored without any
 * ComorgVoListDTO instance. Nothing in these classes links an inner user list to an entry of the
 * first list; any pairing between the two top-level lists is left to whoever fills or reads them.
 */
package com.ixlanex.et.web.tob.api;

import java.util.List;

public class UserOrgDetailVo {

    /**
     * Null until set; the getter returns this list itself, so changes made through it show up
     * here.
     */
    private List<ComorgVoListDTO> comorgVoList;

    /**
     * A list of lists: for example, inner lists of three users and one user give
     * getOrgUserList().size() == 2 and four UserListDTO entries in all.
     */
    private List<List<ComorgVoListDTO.UserListDTO>> orgUserList;

    /**
     * Neither getter copies or wraps its list, and neither turns null into an empty list.
     */
    public List<ComorgVoListDTO> getComorgVoList() {
        return comorgVoList;
    }

    public List<List<ComorgVoListDTO.UserListDTO>> getOrgUserList() {
        return orgUserList;
    }

    public void setComorgVoList(List<ComorgVoListDTO> comorgVoList) {
        this.comorgVoList = comorgVoList;
    }

    public void setOrgUserList(List<List<ComorgVoListDTO.UserListDTO>> orgUserList) {
        this.orgUserList = orgUserList;
    }

    /**
     * Static, so it can be built on its own; it stores three Integer fields and three strings
     * without checking or converting any of them.
     */
    public static class ComorgVoListDTO {
        /**
         * aorgId, corgId and corgParent are boxed Integers and stay null when never set.
         */
        private Integer aorgId;

        private Integer corgId;

        private String corgName;

        private Integer corgParent;

        /**
         * Kept as text; no date parsing happens here, so its format is whatever the producer
         * supplies.
         */
        private String createTime;

        private String encode;

        public Integer getAorgId() {
            return aorgId;
        }

        public Integer getCorgId() {
            return corgId;
        }

        public String getCorgName() {
            return corgName;
        }

        public Integer getCorgParent() {
            return corgParent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEncode() {
            return encode;
        }

        /**
         * Setters accept any value, including null, without checks.
         */
        public void setAorgId(Integer aorgId) {
            this.aorgId = aorgId;
        }

        public void setCorgId(Integer corgId) {
            this.corgId = corgId;
        }

        public void setCorgName(String corgName) {
            this.corgName = corgName;
        }

        public void setCorgParent(Integer corgParent) {
            this.corgParent = corgParent;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEncode(String encode) {
            this.encode = encode;
        }


        /**
         * Has the same nineteen fields and accessors as UserInfo but is a separate type, so a
         * UserInfo cannot go into these lists without being copied field by field.
         */
        public static class UserListDTO {
            /**
             * Flags are Integer rather than boolean, so any number the producer sends is kept as
             * is.
             */
            private Integer allowInvite;

            private Integer allowInvited;

            private Integer allowSendBroadcast;

            private Integer allowViewVideo;

            private Integer audioEnabled;

            private Integer autoAnswer;

            private String comNames;

            private String orgName;

            private Integer orgParentId;

            private Integer shake;

            private String userAccount;

            private Integer userCompanyId;

            private String userEmail;

            /**
             * Integer, while user ids in the request methods are int or long; unboxing a null here
             * throws NullPointerException.
             */
            private Integer userId;

            private Integer userMonitorEnabled;

            private String userName;

            /**
             * Stored like any other string field; nothing here alters it.
             */
            private String userPassword;

            private String userPhone;

            private Integer userType;

            /**
             * Getters hand back the stored values directly, so null stays null.
             */
            public Integer getAllowInvite() {
                return allowInvite;
            }

            public Integer getAllowInvited() {
                return allowInvited;
            }

            public Integer getAllowSendBroadcast() {
                return allowSendBroadcast;
            }

            public Integer getAllowViewVideo() {
                return allowViewVideo;
            }

            public Integer getAudioEnabled() {
                return audioEnabled;
            }

            public Integer getAutoAnswer() {
                return autoAnswer;
            }

            public String getComNames() {
                return comNames;
            }

            public String getOrgName() {
                return orgName;
            }

            public Integer getOrgParentId() {
                return orgParentId;
            }

            public Integer getShake() {
                return shake;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public Integer getUserCompanyId() {
                return userCompanyId;
            }

            public String getUserEmail() {
                return userEmail;
            }

            public Integer getUserId() {
                return userId;
            }

            public Integer getUserMonitorEnabled() {
                return userMonitorEnabled;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPassword() {
                return userPassword;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public Integer getUserType() {
                return userType;
            }

            /**
             * Setters assign values as given, with no validation and no defaults.
             */
            public void setAllowInvite(Integer allowInvite) {
                this.allowInvite = allowInvite;
            }

            public void setAllowInvited(Integer allowInvited) {
                this.allowInvited = allowInvited;
            }

            public void setAllowSendBroadcast(Integer allowSendBroadcast) {
                this.allowSendBroadcast = allowSendBroadcast;
            }

            public void setAllowViewVideo(Integer allowViewVideo) {
                this.allowViewVideo = allowViewVideo;
            }

            public void setAudioEnabled(Integer audioEnabled) {
                this.audioEnabled = audioEnabled;
            }

            public void setAutoAnswer(Integer autoAnswer) {
                this.autoAnswer = autoAnswer;
            }

            public void setComNames(String comNames) {
                this.comNames = comNames;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOrgParentId(Integer orgParentId) {
                this.orgParentId = orgParentId;
            }

            public void setShake(Integer shake) {
                this.shake = shake;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }

            public void setUserCompanyId(Integer userCompanyId) {
                this.userCompanyId = userCompanyId;
            }

            public void setUserEmail(String userEmail) {
                this.userEmail = userEmail;
            }

            public void setUserId(Integer userId) {
                this.userId = userId;
            }

            public void setUserMonitorEnabled(Integer userMonitorEnabled) {
                this.userMonitorEnabled = userMonitorEnabled;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserPassword(String userPassword) {
                this.userPassword = userPassword;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            /**
             * No equals, hashCode or toString is defined in this nested class, so entries compare
             * by identity.
             */
            public void setUserType(Integer userType) {
                this.userType = userType;
            }
        }
    }
}
