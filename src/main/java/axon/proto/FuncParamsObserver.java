/*
 * Immutable Wire protobuf message carrying an observer_id, a MoltenFfiInstanceMsg observer and
 * opaque _molten_ctx bytes. ADAPTER handles its wire form. newBuilder hands the same three values
 * and the unknown fields to a FuncParamsObserverBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsObserverBuilder;
import app.proto.codec.ObserverParamsAdapter;

import okio.ByteString;

public final class FuncParamsObserver extends Message<FuncParamsObserver, FuncParamsObserverBuilder> {
  public static final ProtoAdapter<FuncParamsObserver> ADAPTER = new ObserverParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsObserver.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OBSERVER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String observer_id;

  public final ByteString _molten_ctx;

  public final MoltenFfiInstanceMsg observer;

  /**
   * The parameter order is id, observer, context, which differs from the order of the field
   * declarations.
   */
  public FuncParamsObserver(String observer_id, MoltenFfiInstanceMsg observer,
      ByteString _molten_ctx) {
    // Starts with an empty unknown-field set.
    this(observer_id, observer, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Hides observer_id and the observer message, printing only the class name and the hex hash.
      return FuncParamsObserver.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsObserver(String observer_id, MoltenFfiInstanceMsg observer,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Registers ADAPTER with Message. The values, including a null observer, are stored unchanged.
    super(ADAPTER, unknownFields);
    this.observer_id = observer_id;
    this.observer = observer;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsObserverBuilder newBuilder() {
    FuncParamsObserverBuilder builder = new FuncParamsObserverBuilder();
    builder.observerId = observer_id;
    builder.observer = observer;
    builder.moltenCtx = _molten_ctx;
    // Keeping unknownFields makes a builder round trip lossless for tags not modelled here.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
