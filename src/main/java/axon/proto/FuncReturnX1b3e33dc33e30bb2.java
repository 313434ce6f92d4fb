/*
 * Wire message pairing the response in ret with the byte string _molten_ctx; the Message base
 * keeps ADAPTER and the unknown fields, and newBuilder copies everything into
 * FuncReturnProfileFilesBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnProfileFilesBuilder;
import app.proto.codec.ProfileFilesResponseAdapter;

import okio.ByteString;

public final class FuncReturnX1b3e33dc33e30bb2 extends Message<FuncReturnX1b3e33dc33e30bb2, FuncReturnProfileFilesBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX1b3e33dc33e30bb2> ADAPTER = new ProfileFilesResponseAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX1b3e33dc33e30bb2.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileFilesResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX1b3e33dc33e30bb2(GetAnyClawProfileFilesResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX1b3e33dc33e30bb2(GetAnyClawProfileFilesResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    // ADAPTER must go to super first, since Java requires the super call before the fields are
    // assigned.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnProfileFilesBuilder newBuilder() {
    FuncReturnProfileFilesBuilder builder = new FuncReturnProfileFilesBuilder();
    // The builder names the fields profileFiles and ctx rather than ret and _molten_ctx.
    builder.profileFiles = ret;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field contents never appear here, only the class name and hex hash code.
    return FuncReturnX1b3e33dc33e30bb2.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
