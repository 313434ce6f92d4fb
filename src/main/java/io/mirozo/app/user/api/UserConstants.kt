/*
 * Store name and keys shared by user persistence and local user-id reads.
 */
package io.mirozo.app.user.api

object UserConstants {
    const val GLOBAL_STORAGE = "passport_global"
    const val KEY_USER = "key_user"
    const val KEY_AGE_GATE_PASSED = "key_age_gate_passed"
}
