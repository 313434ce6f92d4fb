/*
 * Serializes FileTagParams for Wire: two strings, file_token at tag 1 and tag_name at tag 2, a
 * MoltenFfiInstanceMsg callback at tag 3, and optional context bytes at tag 255. Reading walks
 * tags until the end of the message, fills a FileTagParamsBuilder and delegates any required-field
 * checks to its build method. Tags outside these four are preserved as unknown fields.
 */
package app.proto.codec;

import axon.proto.FileTagParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter - How to encode and decode.
 */
public final class FuncParamsFileTagAdapter extends ProtoAdapter<FileTagParams> {
  public FuncParamsFileTagAdapter(FieldEncoding fieldEncoding, Class<FileTagParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FileTagParams value) {
    // Strings are sized as UTF-8; for example a file_token of "abc" costs 1 key byte ((1 << 3) | 2
    // = 10) + 1 length byte + 3 = 5 bytes.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_token)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tag_name)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FileTagParams value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_token);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tag_name);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    // Unknown fields go last as raw encoded bytes, matching the unknownFields().size() term in
    // encodedSize.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FileTagParams decode(ProtoReader reader) throws IOException {
    FileTagParamsBuilder builder = new FileTagParamsBuilder();
    // The token from beginMessage must be passed back to endMessage so the reader returns to the
    // enclosing message's bounds.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.fileToken = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.tagName = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FileTagParams redact(FileTagParams value) {
    // Redaction strips unknown fields only, keeping both strings, the callback and the context.
    FileTagParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
