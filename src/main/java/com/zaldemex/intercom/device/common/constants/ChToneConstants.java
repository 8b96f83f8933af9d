/*
 * Loads the sub-code type labels and the tone value lists from string array resources, running
 * once when the class is first loaded and again on each init() call.
 */
package com.zaldemex.intercom.device.common.constants;

import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

public class ChToneConstants {

    public static String[] TONE_TYPE;
    public static String[][] TONE_VALUE;

    static {
        init();
    }

    public static void init() {
        TONE_TYPE = UIUtils.getStringArr(R.array.sub_code_type);
        // Rows are, in order, the analog, normal digital and inverted digital tone lists, so index
        // 0 is the analog list.
        TONE_VALUE = new String[][]{UIUtils.getStringArr(R.array.shark_analog_tone), UIUtils.getStringArr(R.array.shark_digital_tone_normal),
            UIUtils.getStringArr(R.array.shark_digital_tone_inversion)};
    }
}
