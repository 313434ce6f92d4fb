/*
 * Immutable Wire protobuf message that holds a Long ret, a ByteString _molten_ctx and the unknown
 * fields kept from decoding, with LongFuncReturnAdapter as its ADAPTER. newBuilder copies the
 * state into a FuncReturnLongValueBuilder so an edited copy can be made. toString prints the class
 * name and hash without field values.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnLongValueBuilder;
import app.proto.codec.LongFuncReturnAdapter;

import okio.ByteString;

public final class FuncReturnXe6c4daf2e526f02b extends Message<FuncReturnXe6c4daf2e526f02b, FuncReturnLongValueBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnXe6c4daf2e526f02b> ADAPTER = new LongFuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnXe6c4daf2e526f02b.class);

  /**
   * The constructors do not apply these defaults, so null arguments stay null.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;
  public final ByteString _molten_ctx;

  public FuncReturnXe6c4daf2e526f02b(Long ret, ByteString ctx) {
    this(ret, ctx, ByteString.EMPTY);
  }

  public FuncReturnXe6c4daf2e526f02b(Long ret, ByteString ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = ctx;
  }

  @Override
  public FuncReturnLongValueBuilder newBuilder() {
    FuncReturnLongValueBuilder builder = new FuncReturnLongValueBuilder();
    // On the builder, ret is called value and _molten_ctx is called ctx.
    builder.value = ret;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnXe6c4daf2e526f02b.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
