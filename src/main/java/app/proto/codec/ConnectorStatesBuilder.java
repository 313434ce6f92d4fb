/*
 * Gathers four connector flags and builds a ConnectorStates from them.
 */
package app.proto.codec;

import axon.proto.ConnectorStates;

import com.squareup.wire.Message;

/**
 * Builder for {@link ConnectorStates}.
 */
public final class ConnectorStatesBuilder extends Message.Builder<ConnectorStates, ConnectorStatesBuilder> {
  /**
   * These are boxed Booleans, so an unset flag stays null instead of defaulting to false.
   */
  public Boolean webSearchEnabled;

  public Boolean larkEnabled;

  public Boolean googleDriveEnabled;

  public Boolean slackEnabled;

  @Override
  public ConnectorStates build() {
    return new ConnectorStates(webSearchEnabled, larkEnabled, googleDriveEnabled, slackEnabled, buildUnknownFields());
  }
}
