/*
 * Maps a six-string app-creation response (tags 1 to 6) between the protobuf wire format and its
 * message object through Wire's ProtoAdapter hooks. decode fills a builder tag by tag and builds
 * it. encode writes tags 1 to 6 in order, followed by the kept unknown bytes. encodedSize sums the
 * same pieces, so an enclosing length prefix stays correct.
 */
package app.proto.codec;

import axon.proto.CreateFeishuAppResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateFeishuAppResponseAdapter extends ProtoAdapter<CreateFeishuAppResponse> {
  public CreateFeishuAppResponseAdapter(FieldEncoding fieldEncoding, Class<CreateFeishuAppResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final CreateFeishuAppResponse decode(ProtoReader reader) throws IOException {
    CreateFeishuAppResponseBuilder builder = new CreateFeishuAppResponseBuilder();
    final long token = reader.beginMessage();
    // The loop runs until nextTag returns -1 at the end of this message; a repeated tag keeps the
    // last string read.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.appId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.clientId = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.secret = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.auditId = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.connectionId = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.displayName = ProtoAdapter.STRING.decode(reader); break;
        // Any other tag is read raw according to its wire type and stored, so fields this adapter
        // does not know survive a round trip.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // Closes the message opened at beginMessage so the enclosing reader resumes at its own limit.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, CreateFeishuAppResponse value) throws IOException {
    // Each string is written as a one-byte key, a length varint and the UTF-8 bytes, so "abc" at
    // tag 1 costs 1+1+3 = 5 bytes; Wire writes nothing for a null value.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.secret);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.audit_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.connection_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.display_name);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(CreateFeishuAppResponse value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
         + ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_id)
         + ProtoAdapter.STRING.encodedSizeWithTag(3, value.secret)
         + ProtoAdapter.STRING.encodedSizeWithTag(4, value.audit_id)
         + ProtoAdapter.STRING.encodedSizeWithTag(5, value.connection_id)
         + ProtoAdapter.STRING.encodedSizeWithTag(6, value.display_name)
         + value.unknownFields().size();
  }

  /**
   * All six known strings are copied unchanged; only the unknown fields are removed.
   */
  @Override
  public CreateFeishuAppResponse redact(CreateFeishuAppResponse value) {
    CreateFeishuAppResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
