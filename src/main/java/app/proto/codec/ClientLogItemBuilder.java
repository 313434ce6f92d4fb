/*
 * Gathers the fields of one client log entry and turns them into a ClientLogItem, refusing to
 * build unless level, tag, msg and timestamp are set; the other seven fields may stay null.
 */
package app.proto.codec;

import axon.proto.ClientLogItem;
import axon.proto.ClientLogLevel;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ClientLogItemBuilder extends Message.Builder<ClientLogItem, ClientLogItemBuilder> {
  public String source;
  public ClientLogLevel level;
  public String tag;
  public String msg;
  public String detail;
  public Long timestamp;
  public String extra;
  public Long durationMs;
  public Long sequence;
  public String context;
  public String trace;

  @Override
  public final ClientLogItem build() {
    ClientLogLevel clientLogLevel = this.level;
    // Only null fails: an empty tag or a timestamp of 0 still passes. If tag and msg are both
    // null, the exception names both, using the proto name given beside each value.
    if (clientLogLevel == null || this.tag == null || this.msg == null || this.timestamp == null) {
      throw Internal.missingRequiredFields(this.level, "level", this.tag, "tag", this.msg, "msg", this.timestamp, "timestamp");
    }
    return new ClientLogItem(this.source, this.level, this.tag, this.msg, this.detail, this.timestamp, this.extra, this.durationMs, this.sequence, this.context, this.trace, buildUnknownFields());
  }
}
