package axon.proto;

import app.proto.codec.ObserverParamsBuilder3;
import app.proto.codec.ObserverSubscribeAdapter2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Immutable Wire protobuf message that holds an observer_id, a MoltenFfiInstanceMsg callback and
 * an opaque _molten_ctx byte string. It uses its own ObserverSubscribeAdapter2 and
 * ObserverParamsBuilder3, so in Java it is a distinct type even though the other observer messages
 * have the same fields. newBuilder copies the fields and the unknown fields so that an altered
 * copy can be built.
 */
public final class FuncParamsXf30a21a34ec6d82f extends Message<FuncParamsXf30a21a34ec6d82f, ObserverParamsBuilder3> {
  public static final ProtoAdapter<FuncParamsXf30a21a34ec6d82f> ADAPTER = new ObserverSubscribeAdapter2((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf30a21a34ec6d82f.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OBSERVER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String observer_id;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXf30a21a34ec6d82f(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Unknown fields default to empty here; use the four-argument constructor when re-creating a
    // decoded message, so that the extra fields survive.
    this(observer_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // The output includes only the identity-style name and hash, never observer_id.
    return FuncParamsXf30a21a34ec6d82f.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf30a21a34ec6d82f(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.observer_id = observer_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObserverParamsBuilder3 newBuilder()
  {
    ObserverParamsBuilder3 localBuilder=new ObserverParamsBuilder3();
    localBuilder.observerId = observer_id;
    localBuilder.callback = callback;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
