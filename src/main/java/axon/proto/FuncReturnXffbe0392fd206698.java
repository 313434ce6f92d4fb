/*
 * Immutable Wire protobuf message that holds a Long ret, a ByteString _molten_ctx and the unknown
 * fields kept from decoding, with FuncReturnAdapter8 as its ADAPTER. newBuilder copies the state
 * into a FuncReturnLongCountBuilder so an edited copy can be made. toString prints the class name
 * and hash without field values.
 */
package axon.proto;

import app.proto.codec.FuncReturnAdapter8;
import app.proto.codec.FuncReturnLongCountBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnXffbe0392fd206698 extends Message<FuncReturnXffbe0392fd206698, FuncReturnLongCountBuilder> {
  public static final ProtoAdapter<FuncReturnXffbe0392fd206698> ADAPTER = new FuncReturnAdapter8(
    FieldEncoding.LENGTH_DELIMITED,
    FuncReturnXffbe0392fd206698.class);

  /**
   * The constructors never read these defaults, so they do not replace null arguments.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  public final Long ret;

  public final ByteString _molten_ctx;

  /**
   * Passes ByteString.EMPTY, so the message carries no unknown fields.
   */
  public FuncReturnXffbe0392fd206698(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncReturnXffbe0392fd206698.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncReturnXffbe0392fd206698(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnLongCountBuilder newBuilder() {
    FuncReturnLongCountBuilder builder = new FuncReturnLongCountBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Copying the unknown fields lets a message rebuilt from the builder keep fields this class
    // does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
