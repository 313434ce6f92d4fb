/*
 * Immutable Wire protobuf message that holds a Long ret, a ByteString _molten_ctx and the unknown
 * fields kept from decoding, with FuncReturnInt64Adapter5 as its ADAPTER. newBuilder moves the
 * state into a SizeReturnBuilder so an edited copy can be made. toString prints only the class
 * name and a hex hash.
 */
package axon.proto;

import app.proto.codec.FuncReturnInt64Adapter5;
import app.proto.codec.SizeReturnBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnX9fe60864c01c60b7 extends Message<FuncReturnX9fe60864c01c60b7, SizeReturnBuilder> {
  public static final ProtoAdapter<FuncReturnX9fe60864c01c60b7> ADAPTER = new FuncReturnInt64Adapter5(FieldEncoding.LENGTH_DELIMITED, FuncReturnX9fe60864c01c60b7.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never substitute this default, so ret keeps whatever value was passed in,
   * null included.
   */
  public static final Long DEFAULT_RET = Long.valueOf(0L);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnX9fe60864c01c60b7(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX9fe60864c01c60b7(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SizeReturnBuilder newBuilder() {
    SizeReturnBuilder builder = new SizeReturnBuilder();
    // The builder keeps ret in a field called size, so code that reads the builder must use that
    // name.
    builder.size = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX9fe60864c01c60b7.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
