/*
 * Names four connector kinds and converts each to its axon.proto value or to a plain integer,
 * which fromInt turns back into a constant.
 */
package com.bytedance.axon.axon_android

enum class ConnectorType {
    WebSearch,
    Lark,
    GoogleDrive,
    Slack,
    ;

    fun into(): axon.proto.ConnectorType {
        return when (this) {
            WebSearch -> axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_WEB_SEARCH
            Lark -> axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_LARK
            GoogleDrive -> axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_GOOGLE_DRIVE
            Slack -> axon.proto.ConnectorType.VAR_CONNECTOR_TYPE_SLACK
        }
    }

    /**
     * The number is the declaration position, so WebSearch is 0 and Slack is 3; reordering
     * constants changes every stored number.
     */
    fun intoInt(): Int = this.ordinal

    companion object {
        /**
         * Must stay in step with intoInt, so 2 gives GoogleDrive; any value outside 0..3 throws a
         * RuntimeException.
         */
        @JvmStatic
        fun fromInt(value: Int): ConnectorType = when (value) {
            0 -> WebSearch
            1 -> Lark
            2 -> GoogleDrive
            3 -> Slack
            else -> throw RuntimeException("Unmatched primitive enum value: ConnectorType with ")
        }
    }
}
