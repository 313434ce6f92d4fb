/*
 * Wire message carrying the settings response in ret with the opaque byte string _molten_ctx;
 * ADAPTER is registered with the Message base at construction, and newBuilder maps the fields onto
 * differently named builder fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnMemoriesSettingsAdapter;
import app.proto.codec.MemoriesSettingsReturnBuilder;

import okio.ByteString;

public final class FuncReturnX1a59ffc3a6787e2a extends Message<FuncReturnX1a59ffc3a6787e2a, MemoriesSettingsReturnBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX1a59ffc3a6787e2a> ADAPTER = new FuncReturnMemoriesSettingsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX1a59ffc3a6787e2a.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MemoriesSettingsResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX1a59ffc3a6787e2a(MemoriesSettingsResponse ret, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so no unknown fields are attached.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX1a59ffc3a6787e2a(MemoriesSettingsResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public MemoriesSettingsReturnBuilder newBuilder() {
    MemoriesSettingsReturnBuilder builder = new MemoriesSettingsReturnBuilder();
    // The builder stores ret under memories and _molten_ctx under extraBytes; a rename on either
    // side must keep this mapping.
    builder.memories = ret;
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hex hash code only.
    return FuncReturnX1a59ffc3a6787e2a.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
