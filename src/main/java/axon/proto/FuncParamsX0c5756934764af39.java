/*
 * Immutable parameter message describing an event: an EventChannel, an event name, its parameters
 * as a JSON string and an opaque _molten_ctx byte string, encoded length-delimited by ADAPTER. The
 * constructors store the values as passed, without parsing the JSON. newBuilder copies each one
 * plus the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsEventAdapter;
import app.proto.codec.FuncParamsEventBuilder;

import okio.ByteString;

public final class FuncParamsX0c5756934764af39 extends Message<FuncParamsX0c5756934764af39, FuncParamsEventBuilder> {
  public static final ProtoAdapter<FuncParamsX0c5756934764af39> ADAPTER = new FuncParamsEventAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX0c5756934764af39.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor, so a null channel stays null.
   */
  public static final EventChannel DEFAULT_CHANNEL = EventChannel.VAR_EVENT_CHANNEL_SLARDAR;

  public static final String DEFAULT_EVENT_NAME = "";

  public static final String DEFAULT_PARAMS_JSON = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final EventChannel channel;

  public final String event_name;

  public final String params_json;

  public final ByteString _molten_ctx;

  public FuncParamsX0c5756934764af39(EventChannel channel, String event_name, String params_json, ByteString _molten_ctx) {
    this(channel, event_name, params_json, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX0c5756934764af39(EventChannel channel, String event_name, String params_json, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel = channel;
    this.event_name = event_name;
    this.params_json = params_json;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsEventBuilder newBuilder() {
    FuncParamsEventBuilder builder = new FuncParamsEventBuilder();
    builder.channel = channel;
    builder.eventName = event_name;
    builder.paramsJson = params_json;
    // This builder names the context field ctx, while most other params builders here use
    // moltenCtx.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and a hex hash code appear; the event name and JSON are not printed.
    return FuncParamsX0c5756934764af39.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
