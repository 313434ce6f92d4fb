/*
 * Generates a random 128-bit AES key and an 8-byte IV, renders each as lowercase hex, and returns
 * them as a pair only when they are 32 and 16 characters long.
 */
package com.bytedance.applog.priority.original

import java.security.SecureRandom
import javax.crypto.KeyGenerator

internal fun byte2String(b: ByteArray?): String {
    val result = buildString {
        b?.let {
            for (byte in b) {
                val hex = Integer.toHexString(byte.toInt() and 0xFF)
                // toHexString drops a leading zero (0x0A gives "a"), so padding keeps two
                // characters per byte; 16 key bytes give 32.
                if (hex.length == 1) {
                    append('0')
                }
                append(hex)
            }
        }
    }
    return result
}

internal fun genRandomKeyAndIv(): Pair<String?, String?>? {
    return try {
        /**
         * 32位十六进制数据(128位) 16 Byte
         */
        val keyGenerator = KeyGenerator.getInstance("AES")
        val secureRandom = SecureRandom()
        keyGenerator.init(128, secureRandom)
        val secretKey = keyGenerator.generateKey()
        val key = byte2String(secretKey.encoded)
        /**
         * 16位十六进制数据(64位) 8 Byte
         */
        val bytes = ByteArray(8)
        secureRandom.nextBytes(bytes)
        val iv = byte2String(bytes)
        if (!isValidKeyIv(keyStr = key, ivStr = iv)) null else key to iv
    } catch (t: Throwable) {
        // Any failure, including an unavailable AES provider, yields null instead of throwing.
        null
    }
}

internal fun isValidKeyIv(keyStr: String?, ivStr: String?): Boolean {
    return keyStr != null && ivStr != null && (keyStr.length == 32 && ivStr.length == 16)
}
