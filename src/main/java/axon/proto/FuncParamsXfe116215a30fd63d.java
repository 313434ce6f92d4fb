/*
 * Immutable Wire message holding a listener_id string and _molten_ctx bytes, serialized by the
 * ListenerIdParamsAdapter2 in ADAPTER. Either constructor creates an instance, and newBuilder
 * copies both fields and the unknown fields into a FuncParamsListenerBuilder2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsListenerBuilder2;
import app.proto.codec.ListenerIdParamsAdapter2;

import okio.ByteString;

public final class FuncParamsXfe116215a30fd63d extends Message<FuncParamsXfe116215a30fd63d, FuncParamsListenerBuilder2> {
  public static final ProtoAdapter<FuncParamsXfe116215a30fd63d> ADAPTER = new ListenerIdParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsXfe116215a30fd63d.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LISTENER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String listener_id;

  public final ByteString _molten_ctx;

  public FuncParamsXfe116215a30fd63d(String listener_id, ByteString _molten_ctx) {
    this(listener_id, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Uses the char '@' rather than a string; concatenation still yields class name, @, then the
    // hex hash code, the same text shape as the sibling classes.
    return FuncParamsXfe116215a30fd63d.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXfe116215a30fd63d(String listener_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.listener_id = listener_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsListenerBuilder2 newBuilder() {
    FuncParamsListenerBuilder2 builder = new FuncParamsListenerBuilder2();
    // listener_id maps to the builder's listenerId and _molten_ctx to moltenCtx.
    builder.listenerId = listener_id;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
