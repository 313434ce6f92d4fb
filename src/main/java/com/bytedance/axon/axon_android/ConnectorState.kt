/*
 * Records whether one connector type is enabled and converts it to the proto form, turning the
 * type into its proto value.
 */
package com.bytedance.axon.axon_android

data class ConnectorState(
    var connectorType: ConnectorType,
    var enabled: Boolean,
) {
    fun into(): axon.proto.ConnectorState {
        return axon.proto.ConnectorState(
            this.connectorType.into(),
            this.enabled,
        )
    }
}
