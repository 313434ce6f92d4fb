/*
 * Collects connector settings and builds a ConnectorParams message, where connectorType and
 * enabled are required and moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.ConnectorType;
import axon.proto.ConnectorParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConnectorParamsBuilder extends Message.Builder<ConnectorParams, ConnectorParamsBuilder> {
  public ConnectorType connectorType;

  public Boolean enabled;

  public ByteString moltenCtx;

  @Override
  public ConnectorParams build() {
    // moltenCtx is not checked, so a builder with just the two required fields set still builds.
    if (connectorType == null || enabled == null) {
      throw Internal.missingRequiredFields(connectorType, "connector_type", enabled, "enabled");
    }
    return new ConnectorParams(connectorType, enabled, moltenCtx, buildUnknownFields());
  }
}
