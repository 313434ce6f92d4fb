/*
 * Wraps a ConnectorStates value as a FuncReturnConnectorStates, with optional context bytes and
 * unknown fields; the connector states are required.
 */
package app.proto.codec;

import axon.proto.ConnectorStates;
import axon.proto.FuncReturnConnectorStates;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConnectorStatesReturnBuilder extends Message.Builder<FuncReturnConnectorStates, ConnectorStatesReturnBuilder> {
   public ConnectorStates connectorStates;
   public ByteString moltenCtx;

   @Override
   public FuncReturnConnectorStates build() {
      ConnectorStates connectorStates = this.connectorStates;
      if (connectorStates != null) {
         return new FuncReturnConnectorStates(this.connectorStates, this.moltenCtx, this.buildUnknownFields());
      } else {
         // With connectorStates unset, build throws, and the error names the field "ret", the
         // proto name of the return value, not connectorStates.
         throw Internal.missingRequiredFields(connectorStates, "ret");
      }
   }
}
