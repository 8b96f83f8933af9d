package com.zaldemex.intercom.http.entity;

/**
 * Another user's account as the server reports it: model is the device model when the user is a
 * network device, empty for a person.
 */
public class UserModelEntity {
    public long userId;
    public String model;

    @Override
    public String toString() {
        return "UserModelEntity{" + "userId=" + userId + ", model='" + model + '\'' + '}';
    }
}
