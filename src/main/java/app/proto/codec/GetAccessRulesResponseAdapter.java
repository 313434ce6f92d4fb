/*
 * Converts GetAccessRulesResponse to and from bytes. Tag 1 is a repeated ConnectionAccessRules,
 * and any other tag is kept as an unknown field. Decoding appends one element per tag-1 occurrence
 * in wire order. Encoding writes the list under tag 1 and then the unknown bytes.
 */
package app.proto.codec;

import axon.proto.ConnectionAccessRules;
import axon.proto.GetAccessRulesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetAccessRulesResponseAdapter extends ProtoAdapter {
  public GetAccessRulesResponseAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    AccessRulesResponseBuilder builder = new AccessRulesResponseBuilder();

    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        // With no tag-1 fields the rules list stays empty and a response is still returned, as
        // nothing here is required.
        return new GetAccessRulesResponse(builder.rules, builder.buildUnknownFields());
      }

      if (tag != 1) {
        FieldEncoding encoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
      } else {
        builder.rules.add((ConnectionAccessRules)ConnectionAccessRules.ADAPTER.decode(reader));
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    GetAccessRulesResponse response = (GetAccessRulesResponse) value;
    // Each element is written as its own length-delimited tag-1 field, so an empty list
    // contributes no bytes. encodedSize sums the same elements.
    ConnectionAccessRules.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.connections);
    writer.writeBytes(response.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    GetAccessRulesResponse response = (GetAccessRulesResponse) value;
    return ConnectionAccessRules.ADAPTER.asRepeated().encodedSizeWithTag(1, response.connections) + response.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    AccessRulesResponseBuilder builder = ((GetAccessRulesResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
