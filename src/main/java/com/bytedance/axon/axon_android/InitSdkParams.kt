/*
 * Holds mutable SDK start-up settings and converts them into the generated wire message, passing
 * the nullable fields through unchanged.
 */
package com.bytedance.axon.axon_android

data class InitSdkParams(
    var sdkPath: String, 
    var versionCode: String, 
    var aid: Long, 
    var devicePlatform: String, 
    var channel: String, 
    var locale: String?, 
    var appName: String?, 
    var timezone: String?,
    var isDebug: Boolean?,
) {
    /**
     * Arguments are positional, so their order must match the generated constructor's.
     */
    fun into(): axon.proto.InitSdkParams = axon.proto.InitSdkParams(
        this.sdkPath,
        this.versionCode,
        this.aid,
        this.devicePlatform,
        this.channel,
        this.locale,
        this.appName,
        this.timezone,
        this.isDebug,
    )
}
