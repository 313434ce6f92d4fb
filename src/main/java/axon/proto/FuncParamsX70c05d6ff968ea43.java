/*
 * Immutable Wire message with a reload flag, a MoltenFfiInstanceMsg callback and an opaque
 * _molten_ctx payload, matching the file-token message minus its file_token field. ADAPTER encodes
 * it, and newBuilder copies it into a ReloadParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ReloadParamsBuilder;
import app.proto.codec.FuncParamsReloadAdapter;

import okio.ByteString;

public final class FuncParamsX70c05d6ff968ea43 extends Message<FuncParamsX70c05d6ff968ea43, ReloadParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX70c05d6ff968ea43> ADAPTER = new FuncParamsReloadAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX70c05d6ff968ea43.class);

  /**
   * This is a boxed Boolean, and the constructors do not apply its default of false. A null reload
   * passed in stays null and must be checked before unboxing.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean reload;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX70c05d6ff968ea43(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Sets no unknown fields on instances created directly in code.
    this(reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX70c05d6ff968ea43(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ReloadParamsBuilder newBuilder() {
    ReloadParamsBuilder builder = new ReloadParamsBuilder();
    builder.reload = reload;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash code, not the reload or callback values.
    return FuncParamsX70c05d6ff968ea43.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
