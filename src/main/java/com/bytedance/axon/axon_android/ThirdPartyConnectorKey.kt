/*
 * Names the supported third-party connectors and maps each to its proto constant and to an Int
 * code, GoogleDrive 0 and Slack 1. fromInt reverses the codes and throws RuntimeException for any
 * other value.
 */
package com.bytedance.axon.axon_android

enum class ThirdPartyConnectorKey {
    GoogleDrive,
    Slack;
    fun into(): axon.proto.ThirdPartyConnectorKey = when (this) {
        GoogleDrive -> axon.proto.ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_GOOGLE_DRIVE
        Slack -> axon.proto.ThirdPartyConnectorKey.VAR_THIRD_PARTY_CONNECTOR_KEY_SLACK
    };
    fun intoInt(): Int = when (this) {
        GoogleDrive -> 0
        Slack -> 1
    };
    companion object {
        @JvmStatic
        fun fromInt(value: Int): ThirdPartyConnectorKey = when (value) {
            0 -> ThirdPartyConnectorKey.GoogleDrive
            1 -> ThirdPartyConnectorKey.Slack
            else -> {
                throw RuntimeException("Unmatched primitive enum value: ThirdPartyConnectorKey with ")
            }
        }
    }
}
