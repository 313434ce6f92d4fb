/*
 * Builds an ExtraInfo from four optional fields; build makes no checks, so a builder with nothing
 * set still yields a message.
 */
package app.proto.codec;

import axon.proto.ExtraInfo;

import com.squareup.wire.Message;

public final class ExtraInfoBuilder extends Message.Builder<ExtraInfo, ExtraInfoBuilder> {
  public String key;

  public String value;

  public String source;

  public Long timestamp;

  @Override
  public final ExtraInfo build() {
    return new ExtraInfo(key, value, source, timestamp, buildUnknownFields());
  }
}
