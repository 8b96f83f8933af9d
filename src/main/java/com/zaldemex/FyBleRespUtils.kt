/*
 * Maps a BLE response code to a localized message. Codes 3 and 7 have strings, and any other code
 * yields an empty string.
 */
package com.zaldemex

import com.zaldemex.intercom.R
import com.zaldemex.library.utils.UIUtils

object FyBleRespUtils {

  fun respMessageByCode(response: Int): String {
    return when (response) {
      3 -> UIUtils.getString(R.string.ble_low_power)
      7 -> UIUtils.getString(R.string.ble_busy)
      else -> ""
    }
  }
}
