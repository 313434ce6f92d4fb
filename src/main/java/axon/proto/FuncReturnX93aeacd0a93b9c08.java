/*
 * Immutable Wire protobuf message that holds a Long ret, a ByteString _molten_ctx and the unknown
 * fields kept from decoding, with FuncReturnCtxAdapter as its ADAPTER. newBuilder copies all three
 * into a LongSizeFuncReturnBuilder so an edited copy can be made. toString prints the class name
 * and hash without field values.
 */
package axon.proto;

import app.proto.codec.FuncReturnCtxAdapter;
import app.proto.codec.LongSizeFuncReturnBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnX93aeacd0a93b9c08 extends Message<FuncReturnX93aeacd0a93b9c08, LongSizeFuncReturnBuilder> {
  public static final ProtoAdapter<FuncReturnX93aeacd0a93b9c08> ADAPTER = new FuncReturnCtxAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX93aeacd0a93b9c08.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply this default, so a null ret passed in stays null.
   */
  public static final Long DEFAULT_RET = Long.valueOf(0L);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  /**
   * Delegates with ByteString.EMPTY, so the message carries no unknown fields.
   */
  public FuncReturnX93aeacd0a93b9c08(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX93aeacd0a93b9c08(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LongSizeFuncReturnBuilder newBuilder() {
    LongSizeFuncReturnBuilder builder = new LongSizeFuncReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Copying the unknown fields keeps a rebuilt message from dropping fields this class does not
    // declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX93aeacd0a93b9c08.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
