/*
 * Immutable Wire protobuf message that holds an observer_id string, a MoltenFfiInstanceMsg
 * callback and an opaque _molten_ctx byte string. Serialization goes through the static ADAPTER,
 * with length-delimited field encoding. newBuilder hands every field, and the unknown fields kept
 * from decoding, to an ObserverParamsBuilder2, so changes are made on a copy that is then rebuilt.
 */
package axon.proto;

import app.proto.codec.FuncParamsObserverAdapter;
import app.proto.codec.ObserverParamsBuilder2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXefb2f51696d02073 extends Message<FuncParamsXefb2f51696d02073, ObserverParamsBuilder2> {
  public static final ProtoAdapter<FuncParamsXefb2f51696d02073> ADAPTER = new FuncParamsObserverAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXefb2f51696d02073.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default only; the constructors store whatever observer_id they receive, including
   * null.
   */
  public static final String DEFAULT_OBSERVER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String observer_id;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXefb2f51696d02073(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(observer_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXefb2f51696d02073.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXefb2f51696d02073(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Passing unknownFields to the base class keeps fields this class does not declare, so
    // re-encoding a decoded message preserves them.
    super(ADAPTER, unknownFields);
    this.observer_id = observer_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObserverParamsBuilder2 newBuilder()
  {
    ObserverParamsBuilder2 localBuilder=new ObserverParamsBuilder2();
    localBuilder.observerId = observer_id;
    localBuilder.callback = callback;
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
