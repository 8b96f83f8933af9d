// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no served repository
// holds. Written from the app's callers.
package com.hjq.permissions;

import java.util.List;

/** The answer to one XXPermissions request. */
public interface OnPermissionCallback {
    /**
     * Some were granted: {@code permissions} lists them; {@code all} is true when every requested
     * one was. When only some were, this comes after {@link #onDenied}.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Some were refused: {@code permissions} lists them; {@code never} is true when one of them
     * may not be asked for again (the system no longer shows its dialog).
     */
    void onDenied(List<String> permissions, boolean never);
}
