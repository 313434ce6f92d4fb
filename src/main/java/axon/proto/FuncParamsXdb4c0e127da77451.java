/*
 * Immutable Wire message holding an observer_id string and _molten_ctx bytes, serialized by the
 * ObserverIdParamsAdapter2 in ADAPTER. Either constructor produces an instance, and newBuilder
 * copies both fields and the unknown fields into an ObserverBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObserverBuilder;
import app.proto.codec.ObserverIdParamsAdapter2;

import okio.ByteString;

public final class FuncParamsXdb4c0e127da77451 extends Message<FuncParamsXdb4c0e127da77451, ObserverBuilder> {
  public static final ProtoAdapter<FuncParamsXdb4c0e127da77451> ADAPTER = new ObserverIdParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsXdb4c0e127da77451.class);

  private static final long serialVersionUID = 0L;

  /**
   * Default for observer_id; not applied by the constructors, which store null or any other
   * argument unchanged.
   */
  public static final String DEFAULT_OBSERVER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String observer_id;

  public final ByteString _molten_ctx;

  public FuncParamsXdb4c0e127da77451(String observer_id, ByteString _molten_ctx) {
    this(observer_id, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXdb4c0e127da77451(String observer_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.observer_id = observer_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObserverBuilder newBuilder() {
    ObserverBuilder builder = new ObserverBuilder();
    // ObserverBuilder keeps the snake_case name observer_id, while _molten_ctx still maps to
    // moltenCtx.
    builder.observer_id = observer_id;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXdb4c0e127da77451.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
