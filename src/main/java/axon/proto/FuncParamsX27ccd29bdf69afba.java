/*
 * Immutable Wire message holding an observer_id string, a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx byte string, encoded by ObserverParamsAdapter4. All three are fixed at
 * construction. newBuilder copies them, plus the unknown fields, into an
 * ObserverCallbackFuncParamsBuilder so a changed copy can be built.
 */
package axon.proto;

import app.proto.codec.ObserverCallbackFuncParamsBuilder;
import app.proto.codec.ObserverParamsAdapter4;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX27ccd29bdf69afba extends Message<FuncParamsX27ccd29bdf69afba, ObserverCallbackFuncParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX27ccd29bdf69afba> ADAPTER = new ObserverParamsAdapter4(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX27ccd29bdf69afba.class
  );

  private static final long serialVersionUID = 0L;

  /**
   * The empty string is the declared default for observer_id; no default constant is declared for
   * the callback field.
   */
  public static final String DEFAULT_OBSERVER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String observer_id;

  /**
   * Held by reference, so this message and the caller share one callback object.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX27ccd29bdf69afba(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Arguments go in the order id, callback, context; the extra ByteString.EMPTY fills
    // unknownFields.
    this(observer_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX27ccd29bdf69afba(String observer_id, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.observer_id = observer_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ObserverCallbackFuncParamsBuilder newBuilder() {
    ObserverCallbackFuncParamsBuilder builder = new ObserverCallbackFuncParamsBuilder();
    builder.observerId = this.observer_id;
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX27ccd29bdf69afba.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
