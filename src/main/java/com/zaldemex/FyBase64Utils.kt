/*
 * Converts between byte arrays and unpadded URL-safe Base64 text, using android.util.Base64 for
 * the actual coding.
 */
package com.zaldemex

import android.util.Base64

object FyBase64Utils {

  fun decodeBase64URLSafe(input: String): ByteArray? {
    val normalized = input.replace('-', '+').replace('_', '/')
    // restore the padding stripped by the URL-safe encoding
    val padded = normalized + when (normalized.length % 4) {
      2 -> "=="
      3 -> "="
      else -> ""
    }
    var bytes: ByteArray? = null
    try {
      bytes = Base64.decode(padded, Base64.NO_WRAP)
    } catch (e: IllegalArgumentException) {
    }
    return bytes
  }

  fun base64URLSafeEncode(data: ByteArray): String {
    val encoded = Base64.encodeToString(data, Base64.NO_WRAP)!!
    return encoded.replace('+', '-').replace('/', '_').replace("=", "")
  }

  fun base64URLSafeEncodeOptimized(data: ByteArray): String {
    val encoded: String = Base64.encodeToString(data, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    return encoded.replace('+', '-').replace('/', '_')
  }
}
