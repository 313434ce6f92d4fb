/*
 * Holds the request fields for a fallback did lookup and turns them into the proto
 * GetFallbackDidParams with the same values.
 */
package com.bytedance.axon.axon_android

data class GetFallbackDidParams(
    var userCookies: List<String>,
    var ua: String?,
    var env: String?,
    var ttEnv: String?,
    var language: String?,
    var customHeader: Map<String, String>,
) {
    /**
     * Arguments are positional, so reordering fields here or in the proto constructor changes
     * which value lands in which slot.
     */
    fun into(): axon.proto.GetFallbackDidParams {
        return axon.proto.GetFallbackDidParams(
            userCookies,
            ua,
            env,
            ttEnv,
            language,
            customHeader,
        )
    }

}
