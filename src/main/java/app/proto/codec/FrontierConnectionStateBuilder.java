package app.proto.codec;

import axon.proto.FrontierConnectionState;

import com.squareup.wire.Message;

/**
 * No field is required. An unset Boolean stays null in the built message rather than becoming
 * false.
 */
public final class FrontierConnectionStateBuilder extends Message.Builder<FrontierConnectionState, FrontierConnectionStateBuilder> {
  public Boolean connected;
  public Boolean authenticated;
  public Boolean reconnecting;
  public String endpoint;

  @Override
  public final FrontierConnectionState build() {
    return new FrontierConnectionState(this.connected, this.authenticated, this.reconnecting, this.endpoint, buildUnknownFields());
  }
}
