/*
 * Encodes and decodes a function-return message holding a required response (tag 1) and an
 * optional byte context (tag 255), keeping unknown fields across a round trip. decode collects
 * fields into a FuncReturnBuilder2, rejects a message without ret, and constructs the result
 * directly. redact copies the value through its builder with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.DiscordOAuthCallbackResponse;
import axon.proto.FuncReturnX08be647426692866;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnAdapter5 extends ProtoAdapter<FuncReturnX08be647426692866> {
  public FuncReturnAdapter5(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnX08be647426692866 obj) {
    // ret has no null guard here, unlike the context, which matches its required status in decode;
    // encodedSize must list the same fields as encode.
    int ret_size = DiscordOAuthCallbackResponse.ADAPTER.encodedSizeWithTag(1, obj.ret);
    ByteString _molten_ctx_ = obj._molten_ctx;
    int _molten_ctx_size = _molten_ctx_ != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx_) : 0;
    return ret_size + _molten_ctx_size + obj.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX08be647426692866 obj) throws IOException {
    DiscordOAuthCallbackResponse.ADAPTER.encodeWithTag(writer, 1, obj.ret);
    ByteString _molten_ctx_ = obj._molten_ctx;
    if (_molten_ctx_ != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx_);
    writer.writeBytes(obj.unknownFields());
  }

  @Override
  public FuncReturnX08be647426692866 decode(ProtoReader reader) throws IOException {
    FuncReturnBuilder2 builder = new FuncReturnBuilder2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = DiscordOAuthCallbackResponse.ADAPTER.decode(reader); break;
        // The context is stored in the builder's context field and later passed as the message's
        // second argument.
        case 255: builder.context = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    DiscordOAuthCallbackResponse ret = builder.ret;
    // Checked only after the whole message is read, so a ret at any position satisfies it; a
    // message carrying only tag 255 fails here.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX08be647426692866(builder.ret, builder.context, builder.buildUnknownFields());
  }

  @Override
  public FuncReturnX08be647426692866 redact(FuncReturnX08be647426692866 value) {
    FuncReturnBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
