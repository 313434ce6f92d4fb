/*
 * Immutable result message that pairs a HybridChannelState enum value with a context byte string,
 * encoded by HybridChannelStateReturnAdapter. Fields are set once in the constructor. Edits go
 * through newBuilder, which copies both fields and the unknown fields into a
 * HybridChannelReturnBuilder.
 */
package axon.proto;

import app.proto.codec.HybridChannelReturnBuilder;
import app.proto.codec.HybridChannelStateReturnAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnHybridChannelState extends Message<FuncReturnHybridChannelState, HybridChannelReturnBuilder> {
  public static final ProtoAdapter<FuncReturnHybridChannelState> ADAPTER = new HybridChannelStateReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnHybridChannelState.class);

  private static final long serialVersionUID = 0L;

  /**
   * Default result is VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY. The constructors do not apply it, so a
   * null ret stays null.
   */
  public static final HybridChannelState DEFAULT_RET = HybridChannelState.VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final HybridChannelState ret;

  public final ByteString _molten_ctx;

  public FuncReturnHybridChannelState(HybridChannelState ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnHybridChannelState(HybridChannelState ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public HybridChannelReturnBuilder newBuilder() {
    HybridChannelReturnBuilder builder = new HybridChannelReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Output is the class name, '@' and the hex hash code. Neither ret nor _molten_ctx appears in
    // it.
    return FuncReturnHybridChannelState.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
