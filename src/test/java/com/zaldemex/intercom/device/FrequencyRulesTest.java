/*
 * Builds the channel-edit dialog in a bare Robolectric activity, without the device flow, and
 * drives its keypad grid by adapter position. After each run of presses it asks the adapter which
 * digit keys are enabled. The main looper is idled after showing the dialog, after presses and
 * before reading, so queued UI work has run by then. The dialog's input-complete listener writes
 * the confirmed frequency into entered.
 */
package com.zaldemex.intercom.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.dialog.impl.EditChannelDialogBuilder;
import com.zaldemex.intercom.testing.AppTest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The Lite frequency keypad's rule: a frequency in 409.7500–409.9875 or 430.0000–440.0000 MHz on
 * a 12.5 kHz raster, the last digit following from the one before.
 */
public class FrequencyRulesTest extends AppTest {

    /** Grid positions of the digit keys 1..9 and 0. */
    private static final int[] DIGIT_POSITIONS = {10, 0, 1, 2, 3, 4, 5, 6, 7, 8};

    private GridView grid;
    /**
     * Holds the last frequency the input-complete listener received, in Hz as the assertions read
     * it: 409.7625 MHz arrives as 409_762_500.
     */
    private final int[] entered = new int[1];

    private void open() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EditChannelDialogBuilder builder = new EditChannelDialogBuilder(activity);
        builder.setInputCompleteListener((dialog, frequency) -> entered[0] = frequency);
        QMUIDialog dialog = builder.create(R.style.DialogTheme1);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        grid = dialog.findViewById(R.id.gv_keybord);
    }

    private List<Integer> enabledDigits() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.getAdapter().getView(i, null, grid);
        }
        List<Integer> digits = new ArrayList<>();
        for (int digit = 0; digit <= 9; digit++) {
            // DIGIT_POSITIONS maps a digit to its grid slot: 1..9 sit at 0..8 and 0 at 10. The
            // list therefore comes back in digit order 0..9, not grid order.
            if (grid.getAdapter().isEnabled(DIGIT_POSITIONS[digit])) {
                digits.add(digit);
            }
        }
        return digits;
    }

    private void press(String keys) {
        for (char c : keys.toCharArray()) {
            // '#' is the confirm key at position 11. Any other character must be a digit, since c
            // - '0' indexes DIGIT_POSITIONS. The position is also passed as the item id.
            int position = c == '#' ? 11 : DIGIT_POSITIONS[c - '0'];
            View item = grid.getAdapter().getView(position, null, grid);
            grid.performItemClick(item, position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void only409_75To409_9875And430To440CanBeTyped() {
        open();
        assertEquals(List.of(4), enabledDigits());
        press("4");
        assertEquals(List.of(0, 3, 4), enabledDigits());
        press("0");
        assertEquals(List.of(9), enabledDigits());
        press("97");
        assertEquals(List.of(5, 6, 7, 8), enabledDigits());
        press("6");
        // 409.76 goes on as 409.7625 only.
        assertEquals(List.of(2), enabledDigits());
        press("2#");
        assertEquals(409_762_500, entered[0]);

        open();
        // A fresh dialog: after 44 only 0 stays enabled, so this entry can only go on as 440.
        press("44");
        assertEquals(List.of(0), enabledDigits());
    }

    @Test
    public void theUhfBandIsOnA12_5kHzRaster() {
        open();
        press("4351");
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), enabledDigits());
        press("2");
        // After 435.12 only 0, 2, 5 and 7 stay enabled. Pressing 5 gives 435.125, and # confirms
        // it as 435_125_000.
        assertEquals(List.of(0, 2, 5, 7), enabledDigits());
        // The last digit follows: 435.125 is 435.1250.
        press("5#");
        assertEquals(435_125_000, entered[0]);
    }
}
