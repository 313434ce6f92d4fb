/*
 * Wire message pairing the response in ret with the byte string _molten_ctx; construction passes
 * ADAPTER and the unknown fields to the Message base, and newBuilder reverses this by filling a
 * builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CreateFeishuAppReturnAdapter;
import app.proto.codec.CreateFeishuAppFuncReturnBuilder;

import okio.ByteString;

public final class FuncReturnX0bab669ae332ddd3 extends Message<FuncReturnX0bab669ae332ddd3, CreateFeishuAppFuncReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * One adapter per class, created at class load and passed to super by every constructor path.
   */
  public static final ProtoAdapter<FuncReturnX0bab669ae332ddd3> ADAPTER = new CreateFeishuAppReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX0bab669ae332ddd3.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final CreateFeishuAppResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX0bab669ae332ddd3(CreateFeishuAppResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX0bab669ae332ddd3(CreateFeishuAppResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Values are stored as given, so a null _molten_ctx stays null; DEFAULT__MOLTEN_CTX is only
    // published as a constant here and not substituted.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CreateFeishuAppFuncReturnBuilder newBuilder() {
    CreateFeishuAppFuncReturnBuilder builder = new CreateFeishuAppFuncReturnBuilder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX0bab669ae332ddd3.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
