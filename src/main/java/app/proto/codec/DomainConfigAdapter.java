/*
 * Converts a configuration message holding an int32, two strings, an int64 and a repeated string
 * list (tags 1 to 5) to and from the protobuf wire format through Wire's ProtoAdapter hooks.
 * decode collects the fields into a builder. encode writes them in tag order with the unknown
 * bytes last. encodedSize must add up exactly the same parts.
 */
package app.proto.codec;

import axon.proto.DomainConfig;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DomainConfigAdapter extends ProtoAdapter<DomainConfig> {
  public DomainConfigAdapter(FieldEncoding fieldEncoding, Class<DomainConfig> type) {
    super(fieldEncoding, type);
  }

  @Override
  public final DomainConfig decode(ProtoReader reader) throws IOException {
    DomainConfigBuilder builder = new DomainConfigBuilder();
    final long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.serviceId = ProtoAdapter.INT32.decode(reader); break;
        case 2: builder.fpid = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.appKey = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.aid = ProtoAdapter.INT64.decode(reader); break;
        // Tag 5 is repeated, so each occurrence appends one string in wire order, while the scalar
        // tags overwrite on repeat.
        case 5: builder.entries.add(ProtoAdapter.STRING.decode(reader)); break;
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
  public final void encode(ProtoWriter writer, DomainConfig value) throws IOException {
    // A negative int32 is sign-extended to ten varint bytes, so -1 at tag 1 costs 1+10 = 11 bytes.
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.service_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fpid);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_key);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.aid);
    // The list is written as one tag-5 field per element; strings are length-delimited and never
    // packed.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.endpoints);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(DomainConfig value) {
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.service_id)
         + ProtoAdapter.STRING.encodedSizeWithTag(2, value.fpid)
         + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_key)
         + ProtoAdapter.INT64.encodedSizeWithTag(4, value.aid)
         + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.endpoints)
         + value.unknownFields().size();
  }

  /**
   * Only the unknown fields are dropped; the list and the scalars are kept.
   */
  @Override
  public DomainConfig redact(DomainConfig value) {
    DomainConfigBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
