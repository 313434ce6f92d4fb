/*
 * Encodes and decodes FuncReturnX19c425f7a229f50c, whose ret is a nested
 * GetDiscordOAuthUrlResponse on tag 1, with context bytes on tag 255. decode accumulates into a
 * DiscordOAuthUrlReturnBuilder and builds once the reader reports -1. encode writes the two fields
 * followed by the preserved unknown bytes, and encodedSize adds up the same parts.
 */
package app.proto.codec;

import axon.proto.FuncReturnX19c425f7a229f50c;
import axon.proto.GetDiscordOAuthUrlResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncReturnX19c425f7a229f50c}: ret at tag 1, _molten_ctx at tag 255. Unknown
 * tags are kept.
 */
public final class GetDiscordOAuthUrlReturnAdapter extends ProtoAdapter<FuncReturnX19c425f7a229f50c> {
  public GetDiscordOAuthUrlReturnAdapter(FieldEncoding fieldEncoding, Class<FuncReturnX19c425f7a229f50c> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnX19c425f7a229f50c value) {
    int size = value.unknownFields().size();
    // A nested ret costs its key byte (1<<3|2 = 10), a length varint and the nested body. A null
    // ret adds 0, matching encode, which then writes nothing.
    size += GetDiscordOAuthUrlResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX19c425f7a229f50c value) throws IOException {
    // The nested message is written length-delimited under tag 1. Unknown bytes follow the known
    // fields, so re-encoded output may order fields differently from the input.
    GetDiscordOAuthUrlResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnX19c425f7a229f50c decode(ProtoReader reader) throws IOException {
    DiscordOAuthUrlReturnBuilder builder = new DiscordOAuthUrlReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A second tag 1 replaces the first ret rather than merging with it, and no tag is
        // required, so an empty payload decodes to all-null fields.
        case 1: builder.ret = GetDiscordOAuthUrlResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // The encoding is peeked first so the raw adapter consumes exactly one field of that
          // wire type. The value is stored for re-encoding.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncReturnX19c425f7a229f50c redact(FuncReturnX19c425f7a229f50c value) {
    // Only unknown fields are removed; the nested ret is not redacted here.
    DiscordOAuthUrlReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
