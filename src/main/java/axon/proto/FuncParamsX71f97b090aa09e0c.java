/*
 * Immutable Wire message wrapping a single RegionCheckResult with an opaque _molten_ctx payload.
 * ADAPTER encodes it, and newBuilder copies it into a RegionResultParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RegionResultParamsBuilder;
import app.proto.codec.RegionCheckResultParamsAdapter;

import okio.ByteString;

public final class FuncParamsX71f97b090aa09e0c extends Message<FuncParamsX71f97b090aa09e0c, RegionResultParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX71f97b090aa09e0c> ADAPTER = new RegionCheckResultParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX71f97b090aa09e0c.class);

  /**
   * Only the payload has a published default. result has none here, so a missing result is simply
   * null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final RegionCheckResult result;

  public final ByteString _molten_ctx;

  public FuncParamsX71f97b090aa09e0c(RegionCheckResult result, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY for the unknown-field set.
    this(result, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX71f97b090aa09e0c(RegionCheckResult result, ByteString _molten_ctx, ByteString unknownFields) {
    // Hands the adapter and unknown fields to the superclass before the field assignments, as Java
    // requires the super call first.
    super(ADAPTER, unknownFields);
    this.result = result;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public RegionResultParamsBuilder newBuilder() {
    RegionResultParamsBuilder builder = new RegionResultParamsBuilder();
    builder.result = result;
    // The builder calls this slot context rather than moltenCtx.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX71f97b090aa09e0c.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
