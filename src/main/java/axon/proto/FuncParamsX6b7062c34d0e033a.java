/*
 * Immutable Wire message holding a from and a to HybridChannelState plus an opaque _molten_ctx
 * byte payload. Encoding and decoding go through the static ADAPTER, which the superclass
 * constructor receives. Edits go through newBuilder, which copies the values into a
 * HybridChannelTransitionParamsBuilder, so any change yields a new instance rather than altering
 * this one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.HybridChannelStateChangeAdapter;
import app.proto.codec.HybridChannelTransitionParamsBuilder;

import okio.ByteString;

public final class FuncParamsX6b7062c34d0e033a extends Message<FuncParamsX6b7062c34d0e033a, HybridChannelTransitionParamsBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Built once when the class initialises, so it already exists when any constructor passes it to
   * the superclass.
   */
  public static final ProtoAdapter<FuncParamsX6b7062c34d0e033a> ADAPTER = new HybridChannelStateChangeAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX6b7062c34d0e033a.class);

  /**
   * Both defaults name the same enum constant. The constructors never apply them, so a null
   * argument stays null.
   */
  public static final HybridChannelState DEFAULT_FROM_STATE = HybridChannelState.VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY;

  public static final HybridChannelState DEFAULT_TO_STATE = HybridChannelState.VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Transition from state
   */
  public final HybridChannelState from_state;

  /**
   * Transition to state
   */
  public final HybridChannelState to_state;

  public final ByteString _molten_ctx;

  public FuncParamsX6b7062c34d0e033a(HybridChannelState from_state, HybridChannelState to_state, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so an instance created in code carries no unknown fields.
    this(from_state, to_state, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX6b7062c34d0e033a(HybridChannelState from_state, HybridChannelState to_state, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.from_state = from_state;
    this.to_state = to_state;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public HybridChannelTransitionParamsBuilder newBuilder() {
    HybridChannelTransitionParamsBuilder builder = new HybridChannelTransitionParamsBuilder();
    builder.fromState = from_state;
    builder.toState = to_state;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX6b7062c34d0e033a.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
