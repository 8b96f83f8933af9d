/*
 * Declares a phone entry's name and number, whether it is registered, its linked User, and a
 * checkRegister call.
 */
package com.ixlanex.et.core.sl.model;

import com.ixlanex.et.model.User;

public interface ILinkMan {

    String getName();

    String getPhoneNum();

    boolean isRegistered();

    User getUser();

    boolean checkRegister();

}
