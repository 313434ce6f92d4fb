/*
 * Reads and writes FuncReturnXb1ec0362b7d3b8ba as protobuf, with an int64 ret on tag 1 and context
 * bytes on tag 255. decode collects fields in a FuncReturnXb1ec0362b7d3b8baBuilder, keeps
 * unfamiliar tags as unknown fields and builds at the end. encode and encodedSize visit the same
 * fields, so the computed size matches the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncReturnXb1ec0362b7d3b8ba;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncReturnXb1ec0362b7d3b8ba}: ret at tag 1, _molten_ctx at tag 255. Unknown
 * tags are kept.
 */
public final class FuncReturnXb1ec0362b7d3b8baAdapter extends ProtoAdapter<FuncReturnXb1ec0362b7d3b8ba> {
  public FuncReturnXb1ec0362b7d3b8baAdapter(FieldEncoding fieldEncoding, Class<FuncReturnXb1ec0362b7d3b8ba> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnXb1ec0362b7d3b8ba value) {
    int size = value.unknownFields().size();
    // Must mirror encode field for field. Wire returns 0 here for a null ret, just as
    // encodeWithTag writes nothing for it.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnXb1ec0362b7d3b8ba value) throws IOException {
    // Fields are written as ret, then the context, then the unknown bytes. A ret of -1 still takes
    // ten varint bytes after its one-byte key, because int64 is not zigzag encoded.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnXb1ec0362b7d3b8ba decode(ProtoReader reader) throws IOException {
    FuncReturnXb1ec0362b7d3b8baBuilder builder = new FuncReturnXb1ec0362b7d3b8baBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A repeated tag 1 overwrites the earlier one, so the last value wins. An empty message
        // yields a null ret and a null context.
        case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncReturnXb1ec0362b7d3b8ba redact(FuncReturnXb1ec0362b7d3b8ba value) {
    // Unknown fields are cleared; the known fields are left untouched.
    FuncReturnXb1ec0362b7d3b8baBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
