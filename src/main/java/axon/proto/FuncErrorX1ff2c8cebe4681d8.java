/*
 * Immutable error message pairing a GatewayError with an opaque _molten_ctx byte string, which
 * ADAPTER encodes as length-delimited. The two-argument constructor passes empty unknown fields,
 * and newBuilder rebuilds a builder from the stored values plus those unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncErrorAdapter2;
import app.proto.codec.FuncErrorGatewayBuilder;

import okio.ByteString;

public final class FuncErrorX1ff2c8cebe4681d8 extends Message<FuncErrorX1ff2c8cebe4681d8, FuncErrorGatewayBuilder> {
  public static final ProtoAdapter<FuncErrorX1ff2c8cebe4681d8> ADAPTER = new FuncErrorAdapter2(FieldEncoding.LENGTH_DELIMITED,
      FuncErrorX1ff2c8cebe4681d8.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GatewayError err;

  public final ByteString _molten_ctx;

  public FuncErrorX1ff2c8cebe4681d8(GatewayError err, ByteString _molten_ctx) {
    this(err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncErrorX1ff2c8cebe4681d8(GatewayError err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncErrorGatewayBuilder newBuilder() {
    FuncErrorGatewayBuilder builder = new FuncErrorGatewayBuilder();
    // The builder names the context field ctx, not _molten_ctx, so a rename on either side must be
    // matched here.
    builder.err = err;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and a hex hash code are printed; the error is not.
    return FuncErrorX1ff2c8cebe4681d8.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
