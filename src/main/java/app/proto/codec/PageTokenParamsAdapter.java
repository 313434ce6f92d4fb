/*
 * Serializes and parses PageTokenCallback2 with Wire: a page token string at tag 1, a
 * MoltenFfiInstanceMsg callback at tag 2 and optional context bytes at tag 255. encodedSize and
 * encode use the same field order and the same null check on the context, so the size equals the
 * bytes written. decode fills a PageTokenCallbackBuilder2, keeps unknown tags and builds after
 * endMessage; redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.PageTokenCallback2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for PageTokenCallback2: page token at tag 1, callback message at tag 2,
 * and optional context bytes at tag 255.
 */
public final class PageTokenParamsAdapter extends ProtoAdapter<PageTokenCallback2> {
  public PageTokenParamsAdapter(FieldEncoding fieldEncoding, Class<PageTokenCallback2> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(PageTokenCallback2 value) {
    PageTokenCallback2 params = value;
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.page_token);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
    ByteString moltenCtx = params._molten_ctx;
    // With a 3-byte context, tag 255 adds 2 key bytes, 1 length byte and 3 data bytes, 6 in all.
    size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0;
    return size + params.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PageTokenCallback2 value) throws IOException {
    PageTokenCallback2 params = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, params.page_token);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.callback);
    ByteString moltenCtx = params._molten_ctx;
    // This uses the same condition as encodedSize; if one changed without the other, the computed
    // size would no longer match the output.
    if (moltenCtx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    // Unknown fields go after the known tags so decoded extras are written back.
    writer.writeBytes(params.unknownFields());
  }

  @Override
  public PageTokenCallback2 decode(ProtoReader reader) throws IOException {
    PageTokenCallbackBuilder2 builder = new PageTokenCallbackBuilder2();
    // The token must be handed to endMessage after the loop ends.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.pageToken = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          // The callback is decoded by its own adapter; a repeated tag 2 overwrites the earlier
          // value.
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unknown tags are kept raw so they survive a later encode.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public PageTokenCallback2 redact(PageTokenCallback2 value) {
    PageTokenCallbackBuilder2 builder = value.newBuilder();
    // The page token, callback and context are kept; only unknown fields are cleared.
    builder.clearUnknownFields();
    return builder.build();
  }
}
