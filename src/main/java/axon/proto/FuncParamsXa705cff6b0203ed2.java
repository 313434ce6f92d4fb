/*
 * Carries a delegate handle and opaque context bytes as one immutable Wire message, encoded and
 * decoded by the shared DelegateParamsAdapter. The short constructor chains in empty unknown
 * fields, and newBuilder copies every field out so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DelegateParamsBuilder;
import app.proto.codec.DelegateParamsAdapter;

import okio.ByteString;

public final class FuncParamsXa705cff6b0203ed2 extends Message<FuncParamsXa705cff6b0203ed2, DelegateParamsBuilder> {
  /**
   * Set during class initialization, before any constructor runs, so super receives this adapter
   * and not null.
   */
  public static final ProtoAdapter<FuncParamsXa705cff6b0203ed2> ADAPTER = new DelegateParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXa705cff6b0203ed2.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg delegate;

  public final ByteString _molten_ctx;

  public FuncParamsXa705cff6b0203ed2(MoltenFfiInstanceMsg delegate,
      ByteString _molten_ctx) {
    this(delegate, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa705cff6b0203ed2(MoltenFfiInstanceMsg delegate, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.delegate = delegate;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DelegateParamsBuilder newBuilder() {
    DelegateParamsBuilder builder = new DelegateParamsBuilder();
    builder.delegate = delegate;
    builder.moltenCtx = _molten_ctx;
    // Handing over unknownFields keeps data from tags this class does not map.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints no field values; a hash of 255 gives a suffix of @ff.
    return FuncParamsXa705cff6b0203ed2.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
