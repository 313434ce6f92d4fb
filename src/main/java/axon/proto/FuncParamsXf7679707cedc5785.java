/*
 * Immutable Wire protobuf message that carries a reload flag, a MoltenFfiInstanceMsg callback and
 * an opaque _molten_ctx byte string. ReloadRequestAdapter, with length-delimited encoding, reads
 * and writes it through ADAPTER. newBuilder copies every field and the unknown fields into a
 * ReloadCallbackBuilder, so a changed copy can be produced.
 */
package axon.proto;

import app.proto.codec.ReloadCallbackBuilder;
import app.proto.codec.ReloadRequestAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsXf7679707cedc5785 extends Message<FuncParamsXf7679707cedc5785, ReloadCallbackBuilder> {
  public static final ProtoAdapter<FuncParamsXf7679707cedc5785> ADAPTER = new ReloadRequestAdapter((FieldEncoding.LENGTH_DELIMITED), FuncParamsXf7679707cedc5785.class);

  private static final long serialVersionUID = 0L;

  /**
   * The default is false, but reload is a boxed Boolean, and a null passed in remains null.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean reload;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXf7679707cedc5785(Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    this(reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsXf7679707cedc5785.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncParamsXf7679707cedc5785(Boolean reload, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ReloadCallbackBuilder newBuilder()
  {
    ReloadCallbackBuilder localBuilder=new ReloadCallbackBuilder();
    localBuilder.reload = reload;
    localBuilder.callback = callback;
    // This builder names its context field _molten_ctx, unlike the moltenCtx or context used
    // elsewhere, so assignments here must match each builder's own field name.
    localBuilder._molten_ctx = _molten_ctx;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
}
