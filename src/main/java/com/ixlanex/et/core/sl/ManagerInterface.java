/*
 * Declares an init and unInit lifecycle pair, where init receives an Android Context.
 */
package com.ixlanex.et.core.sl;

import android.content.Context;

public interface ManagerInterface {
    void init(Context context);
    void unInit();
}
