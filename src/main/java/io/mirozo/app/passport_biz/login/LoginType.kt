/*
 * Enumerates the three login types as plain constants with no extra data.
 */
package io.mirozo.app.passport_biz.login

enum class LoginType {
    GOOGLE,
    LARK,
    APPLE,
}
