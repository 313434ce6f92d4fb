/*
 * Immutable Wire protobuf message that wraps a VoiceChatPageInfo together with opaque _molten_ctx
 * bytes and is serialised through ADAPTER. newBuilder rebuilds a PageInfoParamsBuilder from it,
 * unknown fields included.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageInfoParamsBuilder;
import app.proto.codec.PageInfoParamsAdapter2;

import okio.ByteString;

public final class FuncParamsPageInfo extends Message<FuncParamsPageInfo, PageInfoParamsBuilder> {
  public static final ProtoAdapter<FuncParamsPageInfo> ADAPTER = new PageInfoParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsPageInfo.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final VoiceChatPageInfo page_info;

  public final ByteString _molten_ctx;

  public FuncParamsPageInfo(VoiceChatPageInfo page_info, ByteString _molten_ctx) {
    // Chains to the full constructor with empty unknown fields.
    this(page_info, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // page_info is not rendered; the output is only the class name plus the hex hash.
      return FuncParamsPageInfo.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsPageInfo(VoiceChatPageInfo page_info, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Message receives ADAPTER so this instance can be encoded. page_info is kept by reference
    // exactly as passed.
    super(ADAPTER, unknownFields);
    this.page_info = page_info;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PageInfoParamsBuilder newBuilder() {
    PageInfoParamsBuilder builder = new PageInfoParamsBuilder();
    builder.pageInfo = page_info;
    builder.moltenCtx = _molten_ctx;
    // Preserves unknown tags through a builder round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
