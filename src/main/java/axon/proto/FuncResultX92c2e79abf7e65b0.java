/*
 * Wire protobuf message holding a FuncReturnGatewayChat, a FuncErrorX0bf8b5c665c57f35 and raw
 * context bytes in final fields. The static FuncResultV3Adapter passed to Message encodes and
 * decodes it. newBuilder fills a FuncResultBuilderD, whose context field is named ctx.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderD;
import app.proto.codec.FuncResultV3Adapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX92c2e79abf7e65b0 extends Message<FuncResultX92c2e79abf7e65b0, FuncResultBuilderD> {
  /**
   * Single codec for the type. LENGTH_DELIMITED means a nested copy is written with a length
   * prefix.
   */
  public static final ProtoAdapter<FuncResultX92c2e79abf7e65b0> ADAPTER = new FuncResultV3Adapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX92c2e79abf7e65b0.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnGatewayChat ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultX92c2e79abf7e65b0(FuncReturnGatewayChat ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so nothing unknown is carried.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX92c2e79abf7e65b0(FuncReturnGatewayChat ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown field bytes are kept by the base class and are written back when the message is
    // encoded again.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderD newBuilder() {
    FuncResultBuilderD builder = new FuncResultBuilderD();
    builder.ret = ret;
    builder.err = err;
    // _molten_ctx goes into the builder's ctx field.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code in hex, keeping field values out of logs.
    return FuncResultX92c2e79abf7e65b0.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
