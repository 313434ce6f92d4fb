/*
 * Builds a ConnectorState that pairs a connector type with its enabled flag; both must be set
 * before build().
 */
package app.proto.codec;

import axon.proto.ConnectorState;
import axon.proto.ConnectorType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ConnectorStateBuilder extends Message.Builder<ConnectorState, ConnectorStateBuilder> {
  public ConnectorType connectorType;
  
  public Boolean enabled;
  
  @Override
  public final ConnectorState build() {
    // enabled is a boxed Boolean, so false counts as set. Only null makes build() throw.
    if (this.connectorType == null || this.enabled == null)
      throw Internal.missingRequiredFields(this.connectorType, "connector_type", this.enabled, "enabled"); 
    return new ConnectorState(this.connectorType, this.enabled, buildUnknownFields());
  }
}
