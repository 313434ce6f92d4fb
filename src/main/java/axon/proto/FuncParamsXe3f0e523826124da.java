/*
 * Immutable Wire message carrying one message string and _molten_ctx bytes, serialized by the
 * FuncParamsMessageAdapter2 in ADAPTER. Callers build it with either constructor or through
 * MessageParamsBuilder3, and newBuilder copies both fields plus unknown fields into that builder
 * so a changed copy can be produced.
 */
package axon.proto;

import app.proto.codec.FuncParamsMessageAdapter2;
import app.proto.codec.MessageParamsBuilder3;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params that carry a single message.
 */
public final class FuncParamsXe3f0e523826124da extends Message<FuncParamsXe3f0e523826124da, MessageParamsBuilder3> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsXe3f0e523826124da> ADAPTER =
      new FuncParamsMessageAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsXe3f0e523826124da.class);

  /**
   * Default for message; the constructors store their argument directly, so this default is not
   * substituted for null.
   */
  public static final String DEFAULT_MESSAGE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Message content.
   */
  public final String message;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public FuncParamsXe3f0e523826124da(String message, ByteString _molten_ctx) {
    this(message, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Leaves out the message text and context bytes, printing only the class name and hex hash
    // code.
    return FuncParamsXe3f0e523826124da.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param message Message content.
   * @param _molten_ctx Molten context data.
   */
  public FuncParamsXe3f0e523826124da(String message, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message = message;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public MessageParamsBuilder3 newBuilder() {
    MessageParamsBuilder3 builder = new MessageParamsBuilder3();
    builder.message = message;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
