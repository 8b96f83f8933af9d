/*
 * Supplies a lazily created single instance, made without locking, and its tag to CommonManager;
 * it adds no other behavior.
 */
package com.ixlanex.et.core.manager;

public final class PocEnterpriseManager extends CommonManager {
    private static final String TAG = "PocEnterpriseManager";
    private static PocEnterpriseManager me;

    private PocEnterpriseManager() {
    }

    public static PocEnterpriseManager get() {
        if (me == null) {
            me = new PocEnterpriseManager();
        }
        return me;
    }

    @Override
    public String tag() {
        return TAG;
    }
}
