/*
 * Holds channel-count limits and the remote channel number table, which is read from an integer
 * array resource when the class is first loaded.
 */
package com.zaldemex.intercom.device.common.constants;

import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

public class ChNumberConstants {
    public static final int MI3_CUSTOM_CH_MAX = 80;
    public static final int MI3_REMOTE_CH_MAX = 20;
    public static final int LITE_CUSTOM_CH_MAX = 16;
    public static final int MI3_STATE_CH_1_INDEX = 1;
    public static final int MI3_STATE_CH_2_INDEX = 2;
    public static int[] REMOTE_CH;

    static {
        init();
    }

    /**
     * Calling this again re-reads REMOTE_CH from resources, replacing the previous array.
     */
    public static void init() {
        REMOTE_CH = UIUtils.getIntegerArr(R.array.seal_remote_channel);
    }
}
