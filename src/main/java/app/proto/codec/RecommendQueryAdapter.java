/*
 * Wire adapter for RecommendQuery. decode maps tag 1 to query, 2 to the boolean withFile, 3 to
 * fileType, 4 to prompt and 5 to withMemo, then builds through a RecommendQueryBuilder. encode
 * writes tags 1 to 4 unconditionally and tag 5 only when with_memo is non-null, and encodedSize
 * mirrors exactly that choice. Unknown tags are kept for the round trip, and redact drops them.
 */
package app.proto.codec;

import axon.proto.RecommendQuery;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecommendQueryAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final RecommendQueryBuilder builder = new RecommendQueryBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      }
      // The nested checks send each known tag to its field. Any tag from 1 to 5 that appears more
      // than once keeps only its last value.
      if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 3) {
            if (nextTag != 4) {
              if (nextTag != 5) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                // Tags outside 1 to 5 are kept raw with their wire encoding.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
              } else {
                builder.withMemo = ProtoAdapter.STRING.decode(reader);
              }
            } else {
              builder.prompt = ProtoAdapter.STRING.decode(reader);
            }
          } else {
            builder.fileType = ProtoAdapter.STRING.decode(reader);
          }
        } else {
          // BOOL decodes a varint, so a true value on the wire is key byte 16 followed by the
          // value byte 1.
          builder.withFile = ProtoAdapter.BOOL.decode(reader);
        }
      } else {
        builder.query = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    RecommendQuery recommendQuery = (RecommendQuery) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // The first four fields are written without null checks. with_memo is the only field skipped
    // when null.
    protoAdapter.encodeWithTag(writer, 1, recommendQuery.query);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, recommendQuery.with_file);
    // protoAdapter2 is the same STRING adapter as protoAdapter, so tags 3 and 4 are encoded
    // exactly like tag 1.
    ProtoAdapter<String> protoAdapter2 = ProtoAdapter.STRING;
    protoAdapter2.encodeWithTag(writer, 3, recommendQuery.file_type);
    protoAdapter2.encodeWithTag(writer, 4, recommendQuery.prompt);
    // Leaving with_memo null omits tag 5 entirely rather than writing an empty string.
    String str = recommendQuery.with_memo;
    if (str != null) {
      protoAdapter.encodeWithTag(writer, 5, str);
    }
    writer.writeBytes(recommendQuery.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    RecommendQuery recommendQuery = (RecommendQuery) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // The size is built up in stages. With a 5-character query and with_file true, tags 1 and 2
    // alone take 7 plus 2, that is 9 bytes.
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, recommendQuery.query) + ProtoAdapter.BOOL.encodedSizeWithTag(2, recommendQuery.with_file);
    ProtoAdapter<String> protoAdapter2 = ProtoAdapter.STRING;
    // Tags 3 and 4 are added here. The running total is then combined with the unknown-field
    // length and the optional tag 5 below.
    int encodedSizeWithTag2 = protoAdapter2.encodedSizeWithTag(4, recommendQuery.prompt) + protoAdapter2.encodedSizeWithTag(3, recommendQuery.file_type) + encodedSizeWithTag;
    String str = recommendQuery.with_memo;
    return recommendQuery.unknownFields().size() + (str != null ? protoAdapter.encodedSizeWithTag(5, str) : 0) + encodedSizeWithTag2;
  }

  public RecommendQueryAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // All five fields survive. Only unknown fields are removed before the rebuild.
    RecommendQueryBuilder builder = ((RecommendQuery) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
