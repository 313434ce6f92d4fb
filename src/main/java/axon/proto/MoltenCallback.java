/*
 * Immutable Wire message holding one MoltenFfiInstanceMsg callback and an opaque _molten_ctx byte
 * string. These are the same two fields as CallbackParams, but with its own adapter and builder
 * types. The three-argument constructor registers the static ADAPTER with the Message base.
 * newBuilder copies both fields and the unknown fields, with _molten_ctx going to the builder's
 * moltenContext.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.MoltenCallbackBuilder;
import app.proto.codec.MoltenFfiCallbackParamsAdapter;

import okio.ByteString;

public final class MoltenCallback extends Message<MoltenCallback, MoltenCallbackBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<MoltenCallback> ADAPTER = new MoltenFfiCallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, MoltenCallback.class);

  /**
   * Default for _molten_ctx; the constructors do not apply it.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public MoltenCallback(MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
    // Messages built in code start without unknown fields.
    this(callback, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return MoltenCallback.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public MoltenCallback(MoltenFfiInstanceMsg callback, ByteString moltenCtx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public MoltenCallbackBuilder newBuilder() {
    MoltenCallbackBuilder builder = new MoltenCallbackBuilder();
    builder.callback = callback;
    builder.moltenContext = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
