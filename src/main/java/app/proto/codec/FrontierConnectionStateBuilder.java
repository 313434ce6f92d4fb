/*
 * Holds the connection-state flags and failure text for a FrontierConnectionState; build applies
 * no checks, so any mix of values, including all null, is accepted.
 */
package app.proto.codec;

import axon.proto.FrontierConnectionState;

import com.squareup.wire.Message;

public final class FrontierConnectionStateBuilder extends Message.Builder<FrontierConnectionState, FrontierConnectionStateBuilder> {
  public Boolean disconnected;
  public Boolean connecting;
  public Boolean connected;
  public String failed;

  @Override
  public final FrontierConnectionState build() {
    return new FrontierConnectionState(this.disconnected, this.connecting, this.connected, this.failed, buildUnknownFields());
  }
}
