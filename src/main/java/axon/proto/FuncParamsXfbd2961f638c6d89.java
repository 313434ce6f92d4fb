/*
 * Immutable Wire protobuf message with an observer_id string, a MoltenFfiInstanceMsg callback and
 * an opaque _molten_ctx byte string. Its adapter is ObserverParamsAdapter3 and its builder is
 * ObserverFuncParamsBuilder, which keeps it separate from the other messages with the same fields.
 * ADAPTER handles length-delimited encoding, and newBuilder copies the fields and the unknown
 * fields into a new builder.
 */
package axon.proto;

import app.proto.codec.ObserverFuncParamsBuilder;
import app.proto.codec.ObserverParamsAdapter3;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXfbd2961f638c6d89 extends Message<FuncParamsXfbd2961f638c6d89, ObserverFuncParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXfbd2961f638c6d89> ADAPTER = new ObserverParamsAdapter3((FieldEncoding.LENGTH_DELIMITED), FuncParamsXfbd2961f638c6d89.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructors store observer_id as given and do not replace null with this default.
   */
  public static final String DEFAULT_OBSERVER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String observer_id;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXfbd2961f638c6d89(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(observer_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXfbd2961f638c6d89.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXfbd2961f638c6d89(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.observer_id = observer_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObserverFuncParamsBuilder newBuilder()
  {
    ObserverFuncParamsBuilder localBuilder=new ObserverFuncParamsBuilder();
    localBuilder.observerId = observer_id;
    localBuilder.callback = callback;
    // Dropping this line would make a rebuilt message lose its context bytes.
    localBuilder.moltenCtx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
