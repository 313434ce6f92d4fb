/*
 * Holds a user's login fields as mutable properties and copies them, in the same positional order,
 * into the axon.proto.UserLoginParams message sent to native code.
 */
package com.bytedance.axon.axon_android

data class UserLoginParams(
    var userId: String,
    var userCookies: List<String>,
    var ua: String?,
    var env: String?,
    var ttEnv: String?,
    var language: String?,
    var provider: String?,
    var customHeader: Map<String, String>
) {
    fun into(): axon.proto.UserLoginParams {
        return axon.proto.UserLoginParams(
            userId,
            userCookies,
            ua,
            env,
            ttEnv,
            language,
            provider,
            customHeader
        )
    }
}
