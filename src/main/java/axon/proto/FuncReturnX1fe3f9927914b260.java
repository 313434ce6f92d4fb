/*
 * Wire message wrapping the profile response in ret together with the _molten_ctx bytes; the
 * Message base keeps ADAPTER for encoding, and newBuilder moves the fields and unknown fields into
 * ClawProfileReturnBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ClawProfileReturnBuilder;
import app.proto.codec.GetAnyClawProfileReturnAdapter;

import okio.ByteString;

public final class FuncReturnX1fe3f9927914b260 extends Message<FuncReturnX1fe3f9927914b260, ClawProfileReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single adapter per class, passed to super by every instance.
   */
  public static final ProtoAdapter<FuncReturnX1fe3f9927914b260> ADAPTER = new GetAnyClawProfileReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX1fe3f9927914b260.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX1fe3f9927914b260(GetAnyClawProfileResponse ret, ByteString _molten_ctx) {
    // Defaults unknownFields to ByteString.EMPTY.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX1fe3f9927914b260(GetAnyClawProfileResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given; null is neither rejected nor replaced with DEFAULT__MOLTEN_CTX.
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ClawProfileReturnBuilder newBuilder() {
    ClawProfileReturnBuilder builder = new ClawProfileReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hex hash code, never field contents.
    return FuncReturnX1fe3f9927914b260.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
