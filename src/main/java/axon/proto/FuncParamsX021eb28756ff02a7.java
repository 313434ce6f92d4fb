/*
 * Immutable parameter message carrying a FrontierConnectionState and an opaque _molten_ctx byte
 * string, encoded length-delimited by ADAPTER. The nested state enforces its own
 * at-most-one-set-field rule when it is built, so this class only stores the reference. newBuilder
 * copies both values and the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsFrontierStateAdapter;
import app.proto.codec.FuncParamsStateBuilder;

import okio.ByteString;

public final class FuncParamsX021eb28756ff02a7 extends Message<FuncParamsX021eb28756ff02a7, FuncParamsStateBuilder> {
  public static final ProtoAdapter<FuncParamsX021eb28756ff02a7> ADAPTER = new FuncParamsFrontierStateAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX021eb28756ff02a7.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FrontierConnectionState state;

  public final ByteString _molten_ctx;

  public FuncParamsX021eb28756ff02a7(FrontierConnectionState state, ByteString _molten_ctx) {
    this(state, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX021eb28756ff02a7(FrontierConnectionState state, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Null is stored as is; no default state is supplied.
    this.state = state;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsStateBuilder newBuilder() {
    FuncParamsStateBuilder builder = new FuncParamsStateBuilder();
    builder.state = state;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and a hex hash code, not the state.
    return FuncParamsX021eb28756ff02a7.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
