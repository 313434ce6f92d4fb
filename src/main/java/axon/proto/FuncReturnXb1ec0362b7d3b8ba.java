/*
 * Immutable protobuf message that pairs a Long call result with a context byte string. ADAPTER
 * does all encoding and decoding. newBuilder copies both fields and any unknown fields into a
 * mutable builder, so an edited copy can be rebuilt without losing anything.
 */
package axon.proto;

import app.proto.codec.FuncReturnXb1ec0362b7d3b8baAdapter;
import app.proto.codec.FuncReturnXb1ec0362b7d3b8baBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Return value of one call in `ret`, with the molten context.
 */
public final class FuncReturnXb1ec0362b7d3b8ba extends Message<FuncReturnXb1ec0362b7d3b8ba, FuncReturnXb1ec0362b7d3b8baBuilder> {
  public static final ProtoAdapter<FuncReturnXb1ec0362b7d3b8ba> ADAPTER = new FuncReturnXb1ec0362b7d3b8baAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnXb1ec0362b7d3b8ba.class);

  private static final long serialVersionUID = 0L;

  /**
   * This is a declared default only: neither constructor puts it in place of a null ret.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnXb1ec0362b7d3b8ba(Long ret, ByteString _molten_ctx) {
    // The two-argument form is for messages built in code, so it starts with no unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnXb1ec0362b7d3b8ba(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnXb1ec0362b7d3b8baBuilder newBuilder() {
    FuncReturnXb1ec0362b7d3b8baBuilder builder = new FuncReturnXb1ec0362b7d3b8baBuilder();
    builder.ret = ret;
    // The builder calls this field moltenCtx, not _molten_ctx.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code appear, never ret or the context bytes.
    return FuncReturnXb1ec0362b7d3b8ba.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
