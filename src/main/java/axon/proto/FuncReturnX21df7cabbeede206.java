/*
 * Immutable Wire message carrying the file-update response in ret and the opaque byte string
 * _molten_ctx; construction registers ADAPTER and the unknown fields with the Message base, and
 * newBuilder copies all three into a builder for changes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnProfileFileResponseAdapter;
import app.proto.codec.UpdateAnyClawProfileFileReturnBuilder;

import okio.ByteString;

public final class FuncReturnX21df7cabbeede206 extends Message<FuncReturnX21df7cabbeede206, UpdateAnyClawProfileFileReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Created once at class load and shared by all instances through super.
   */
  public static final ProtoAdapter<FuncReturnX21df7cabbeede206> ADAPTER = new FuncReturnProfileFileResponseAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX21df7cabbeede206.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final UpdateAnyClawProfileFileResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX21df7cabbeede206(UpdateAnyClawProfileFileResponse ret, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY so the message carries no unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX21df7cabbeede206(UpdateAnyClawProfileFileResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public UpdateAnyClawProfileFileReturnBuilder newBuilder() {
    UpdateAnyClawProfileFileReturnBuilder builder = new UpdateAnyClawProfileFileReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Keeps fields the adapter did not map, so they are not lost when editing through the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX21df7cabbeede206.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
