/*
 * Carries whether an access-rules update succeeded, as one mutable flag.
 */
package com.bytedance.axon.axon_android

data class UpdateAccessRulesResponse(
    var success: Boolean,
)
