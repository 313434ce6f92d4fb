/*
 * Converts FuncParamsX4a2c6f31d3e4dd98 between objects and protobuf bytes via Wire. It nests a
 * PageMeta on tag 1 through PageMeta's own adapter and carries an optional byte field on tag 255.
 * decode requires meta and builds the message with its constructor. encode and encodedSize cover
 * the same tags plus unknown bytes, and redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4a2c6f31d3e4dd98;
import axon.proto.PageMeta;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class PageMetaFuncParamsAdapter extends ProtoAdapter<FuncParamsX4a2c6f31d3e4dd98> {
  public PageMetaFuncParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX4a2c6f31d3e4dd98> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsX4a2c6f31d3e4dd98 decode(ProtoReader reader) throws IOException {
        PageMetaParamsBuilder builder = new PageMetaParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        // PageMeta.ADAPTER decodes the nested message from its length-delimited span. If tag 1
        // repeats, the later PageMeta replaces the earlier one instead of being merged with it.
        case 1: builder.meta  = PageMeta.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx  = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The check waits until the whole message is read, since tag 1 may follow other tags; without
    // meta, decoding fails instead of yielding an object.
    if (builder.meta == null) {throw Internal.missingRequiredFields(builder.meta, "meta");}
    return new FuncParamsX4a2c6f31d3e4dd98(builder.meta, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX4a2c6f31d3e4dd98 value) throws IOException {
    FuncParamsX4a2c6f31d3e4dd98 msg = value;
    // The nested message uses key (1 << 3) | 2 = 10, a single byte, followed by its length and its
    // own encoded fields.
    PageMeta.ADAPTER.encodeWithTag(writer, 1, msg.meta );
    if (msg._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, msg._molten_ctx );
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsX4a2c6f31d3e4dd98 value) {
    FuncParamsX4a2c6f31d3e4dd98 msg = value;
    int _size = 0;
    _size += PageMeta.ADAPTER.encodedSizeWithTag(1, msg.meta);
    // The tag 255 key takes two bytes, and this guard matches the one in encode.
    if (msg._molten_ctx != null) _size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
    _size += msg.unknownFields().size();
    return _size;
  }

  @Override
  public FuncParamsX4a2c6f31d3e4dd98 redact(FuncParamsX4a2c6f31d3e4dd98 value) {
    // Only unknown fields are cleared; meta is kept as it is.
    PageMetaParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
