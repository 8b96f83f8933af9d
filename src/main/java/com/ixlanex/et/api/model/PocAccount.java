/*
 * Declares account operations: two login forms taking a username and password, logout, and listing
 * the account's groups.
 */
package com.ixlanex.et.api.model;

import java.util.List;

public interface PocAccount {
    void login(String username, String password);

    void loginWitchSIM(String username, String password);

    void logout();

    List<PocGroup> getPocGroupList();
}
