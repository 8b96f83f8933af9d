/*
 * Holds one process-wide PocAccount in a static field. buildAccount() delegates to
 * buildAccount(option) with a default option, and buildAccount(option) throws RuntimeException if
 * an account is already held. currentAccount() throws RuntimeException while no account is held.
 */
package com.ixlanex.et.api;

import com.ixlanex.et.api.model.PocAccount;

public class PocSDK {
    private static PocAccount pocAccount;

    public static PocAccount buildAccount() {
        return buildAccount(getDefaultOption());
    }

    public static PocAccount buildAccount(PocAccountOption option) {
        if (pocAccount != null) {
            throw new RuntimeException("");
        }
        return pocAccount;
    }

    public static PocAccount currentAccount() {
        if (pocAccount == null) {
            throw new RuntimeException("");
        }
        return pocAccount;
    }

    public static PocAccountOption getDefaultOption() {
        return new PocAccountOption() {
        };
    }
}
