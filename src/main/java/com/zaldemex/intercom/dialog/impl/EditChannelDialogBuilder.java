/*
 * Restricts the channel keypad to values on a fixed grid inside two bands. The seven digits read
 * as ddd.dddd, and the value must lie between 409.75 and 409.9875 or between 430.0 and 440.0.
 * isEnabledKey checks the prefix as the next key would extend it, and the KEY4, KEY5 and KEY6
 * tables limit the last decimals to fixed step patterns. Once the third decimal is typed,
 * onAfterNumberClick fills in the fourth. A single delete from the end then clears both, so the
 * pair is always entered and removed together.
 */
package com.zaldemex.intercom.dialog.impl;

import android.content.Context;

public class EditChannelDialogBuilder extends ChannelDialogBuilder {

    /**
     * -1表示非数字键位
     */
    private static final int[] KEY = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, -1, 0, -1};

    /**
     * 第4位可能的值
     */
    private static final int[] KEY4 = new int[]{0, 1, 2, 3, 5, 6, 7, 8};
    /**
     * 第5位可能的值
     */
    private static final int[] KEY5 = new int[]{0, 2, 5, 7, 0, 2, 5, 7};

    /**
     * 第6位可能的值
     */
    private static final int[] KEY6 = new int[]{0, 5, 0, 5, 0, 5, 0, 5};

    public EditChannelDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected boolean isEnabledKey(int nextPos, int[] values, int keyIndex) {

        // keyIndex is a keypad position, and KEY maps it to its digit: index 10 gives 0, and the
        // delete and confirm positions give -1.
        int key = KEY[keyIndex];
        boolean enabled = false;
        // nextPos 0–2 are the integer digits, and 3–6 are the first to fourth decimals of the
        // value being typed.
        switch (nextPos) {
            case 0:
                if (key == 4) {
                    enabled = true;
                }
                break;
            case 1:
                if (key == 0 || key == 3 || key == 4) {
                    enabled = true;
                }
                break;
            case 2:
                // The three integer digits must form 409 or 430–440: e.g. 4,3 then any key, 4,4
                // then 0, or 4,0 then 9.
                int value = values[0] * 100 + values[1] * 10 + key;
                if (value == 409 || (value >= 430 && value <= 440)) {
                    enabled = true;
                }
                break;
            case 3:
                // The first decimal must keep the value within 409.7–409.9 or 430.0–440.0, so 409
                // accepts only 7, 8 or 9, and 440 accepts only 0.
                float value1 = values[0] * 100 + values[1] * 10 + values[2] + key * 0.1f;
                if ((value1 >= 409.7f && value1 <= 409.9f) || (value1 >= 430.0f && value1 <= 440.0f)) {
                    enabled = true;
                }
                break;
            case 4:
                float value2 = values[0] * 100 + values[1] * 10 + values[2] + values[3] * 0.1f + key * 0.01f;
                if (value2 < 409.75f || value2 > 409.98f) {
                    if (value2 < 430.0f || value2 > 440.0f) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                } else {
                    enabled = true;
                }

                // Inside the lower band the second decimal may not be 4 or 9, the two digits
                // missing from KEY4.
                if (is409(value2)) {
                    if (enabled && key != 4 && key != 9) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                }
                break;
            case 5:
                float value3 = values[0] * 100 + values[1] * 10 + values[2] + values[3] * 0.1f + values[4] * 0.01f + key * 0.001f;
                if (value3 < 409.75f || value3 > 409.987f) {
                    if (value3 < 430.0f || value3 > 440.0f) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                } else {
                    enabled = true;
                }

                // In the lower band, the third decimal is tied to the second through KEY4 and
                // KEY5; e.g. 409.81 only allows 409.812. In the upper band the third decimal may
                // be 0, 2, 5 or 7.
                if (is409(value3)) {
                    int index4 = getIndex(KEY4, values[4]);
                    if (index4 != -1) {
                        if (enabled && (key == KEY5[index4])) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                    }
                } else {
                    if (enabled && (key == 0 || key == 2 || key == 5 || key == 7)) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                }
                break;
            case 6:
                float value4 = values[0] * 100 + values[1] * 10 + values[2] + values[3] * 0.1f + values[4] * 0.01f + values[5] * 0.001f + key * 0.0001f;
                if (value4 < 409.75f || value4 > 409.9875f) {
                    if (value4 < 430.0f || value4 > 440.0f) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                } else {
                    enabled = true;
                }
                // The fourth decimal follows the third through KEY5 and KEY6. getIndex returns the
                // first match, so a third decimal of 0 or 5 requires 0, and 2 or 7 requires 5, as
                // in 435.0125.
                int index5 = getIndex(KEY5, values[5]);
                if (index5 != -1) {
                    if (enabled && key == KEY6[index5]) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                }
                break;
        }
        return enabled;
    }

    @Override
    protected void onAfterNumberClick(int nextPos, int[] values, int keyIndex) {
        // nextPos here is the slot just filled; once the third decimal is in, its matching fourth
        // decimal is entered at once, e.g. 2 adds 5.
        if (nextPos == 5) {
            int index5 = getIndex(KEY5, values[5]);
            setNextValue(KEY6[index5]);
        }
    }

    @Override
    protected void onAfterDeleteClick(int nextPos, int[] values, int keyIndex) {
        // The cursor lands on the third decimal after a delete when the last slot was just
        // cleared, so this clears the third decimal too.
        if (nextPos == 5) {
            deleteValue();
        }
    }

    /**
     * Returns the first index among the first eight entries that holds value, or -1; each table
     * passed here has exactly eight entries.
     */
    private int getIndex(int values[], int value) {
        int index = -1;
        if (value == values[0]) {
            index = 0;
        } else if (value == values[1]) {
            index = 1;
        } else if (value == values[2]) {
            index = 2;
        } else if (value == values[3]) {
            index = 3;
        } else if (value == values[4]) {
            index = 4;
        } else if (value == values[5]) {
            index = 5;
        } else if (value == values[6]) {
            index = 6;
        } else if (value == values[7]) {
            index = 7;
        }
        return index;
    }

    private int getIndex2(int values[], int value) {
        int index = -1;
        for (int i = 0; i < values.length; i++) {
            if (value == values[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Bounds of the lower band, used by the second- and third-decimal checks.
     */
    private boolean is409(float value) {
        return value >= 409.75f && value <= 409.9875f;
    }
}
