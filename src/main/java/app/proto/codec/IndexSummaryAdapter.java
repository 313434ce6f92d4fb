/*
 * Encodes and decodes FuncParamsXd731be8ffcde9ae2: an int64 index under tag 1, a string summary
 * under tag 2 and optional _molten_ctx bytes under tag 255. Unlike the adapters that call the
 * constructor directly, decode hands the filled IndexedSummaryBuilder to its build method, so any
 * required-field checks live there. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd731be8ffcde9ae2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class IndexSummaryAdapter extends ProtoAdapter<FuncParamsXd731be8ffcde9ae2> {
  public IndexSummaryAdapter(FieldEncoding fieldEncoding, Class<FuncParamsXd731be8ffcde9ae2> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncParamsXd731be8ffcde9ae2 value) {
    // INT64 is a plain varint: index 5 under tag 1 costs a one-byte key of 8 plus one value byte,
    // while any negative index takes ten value bytes.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.index)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.summary)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncParamsXd731be8ffcde9ae2 value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.index);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.summary);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncParamsXd731be8ffcde9ae2 decode(ProtoReader reader) throws IOException {
    IndexedSummaryBuilder builder = new IndexedSummaryBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1; endMessage must then receive the token that
    // beginMessage returned.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.index = ProtoAdapter.INT64.decode(reader); break;
        // A repeated tag 2 keeps only the last summary read.
        case 2: builder.summary = ProtoAdapter.STRING.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unknown tags are decoded by their own wire type so they can be stored and written back
          // by encode.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsXd731be8ffcde9ae2 redact(FuncParamsXd731be8ffcde9ae2 value) {
    IndexedSummaryBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
