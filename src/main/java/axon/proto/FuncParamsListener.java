/*
 * Immutable Wire message carrying a numeric listener id and an opaque context byte string; the
 * static adapter encodes it and newBuilder copies both fields and the unknown fields into a
 * builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsListenerBuilder;
import app.proto.codec.ListenerIdParamsAdapter;

import okio.ByteString;

/**
 * Listener ID wrapper
 */
public final class FuncParamsListener extends Message<FuncParamsListener, FuncParamsListenerBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<FuncParamsListener> ADAPTER = new ListenerIdParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
      FuncParamsListener.class);

  /**
   * Boxed zero default; listener_id itself may still be null, since the constructor stores
   * whatever it gets.
   */
  public static final Long DEFAULT_LISTENER_ID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  /**
   * A Long here, whereas ListenerCallbackParams keeps its listener id as a String.
   */
  public final Long listener_id;

  public FuncParamsListener(Long listener_id, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY, so the instance starts with no unknown fields.
    this(listener_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsListener.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public FuncParamsListener(Long listener_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.listener_id = listener_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsListenerBuilder newBuilder() {
    FuncParamsListenerBuilder builder = new FuncParamsListenerBuilder();
    builder.listenerId = this.listener_id;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
