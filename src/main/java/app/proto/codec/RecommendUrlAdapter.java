/*
 * Converts RecommendUrl messages to and from protobuf bytes. The message has one known field, url,
 * as tag 1, plus preserved unknown fields. decode rejects input that lacks url, and redact returns
 * a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.RecommendUrl;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class RecommendUrlAdapter extends ProtoAdapter<RecommendUrl> {
  public RecommendUrlAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(RecommendUrl value) {
    int size = 0;
    
    // For url "abc" this counts 1 key byte, 1 length byte and 3 characters, so 5 bytes.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url);
    
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, RecommendUrl value) throws java.io.IOException {
    
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
    
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public RecommendUrl decode(ProtoReader reader) throws java.io.IOException {
    RecommendUrlBuilder builder = new RecommendUrlBuilder();
    long token = reader.beginMessage();
    int tag;
    
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          builder.url = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          FieldEncoding encoding = reader.peekFieldEncoding();
          // Unrecognised tags are kept in raw form so a later encode writes them back.
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    
    reader.endMessage(token);
    // An empty string still counts as present; only a url that never appeared in the input fails
    // here.
    if (builder.url == null) {
      throw Internal.missingRequiredFields(builder.url, "url");
    }
    return new RecommendUrl(builder.url, builder.buildUnknownFields());
  }

  @Override
  public RecommendUrl redact(RecommendUrl value) {
    // url is kept; only unknown fields are cleared.
    RecommendUrlBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
