/*
 * Restricts ChannelKeyboard digit entry to prefixes from 430 to 440. The keyboard calls
 * isKeyEnabled with the slot the next digit would fill. With prefix 440 every later digit must be
 * 0, and confirm is enabled only once three digits are entered. Key clicks are not acted on.
 */
package com.zaldemex.intercom.ui.widget.frequency;

public class Mi3KeyInterceptor implements ChannelKeyboard.OnKeyInterceptor {

    @Override
    public boolean isKeyEnabled(int cursorPos, int[] inputValues, int currentKey) {

        if (currentKey < 10) {
            switch (cursorPos) {
                // The first digit must be 4.
                case 0: return currentKey == 4;
                case 1: {
                    int value = inputValues[0] * 10 + currentKey;
                    // Only 43 and 44 are allowed as two-digit prefixes.
                    return value >= 43 && value <= 44;
                }
                case 2: {
                    int value = inputValues[0] * 100 + inputValues[1] * 10 + currentKey;
                    // Allows 430 to 439 and 440; after 44, only 0 stays enabled.
                    return value >= 430 && value <= 440;
                }
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8: {
                    // The first three slots are already filled here, and 440 locks the remaining
                    // digits to 0, so the largest entry is 4400000.
                    int value = inputValues[0] * 100 + inputValues[1] * 10 + inputValues[2];
                    return value != 440 || currentKey == 0;
                }
                default:
                    break;
            }

        } else if (currentKey == 10) {
            // Delete is always enabled.
            return true;

        } else if (currentKey == 11) {
            // With cursorPos the next slot, this requires at least three entered digits.
            return cursorPos > 2;
        }

        // Digits beyond the handled slot positions, and any other key codes, stay enabled.
        return true;
    }

    @Override
    public void onKeyClick(int cursorPos, int[] inputValues, int currentKey) {

    }

}
