/*
 * Reads and writes ListConnectionsResponse with Wire; the only known field is a repeated
 * GatewayConnectionItem list under tag 1. decode appends each tag-1 record to the builder list and
 * keeps any other tag as an unknown field, then constructs the response at the end of the message.
 * encode and encodedSize cover the list followed by the retained unknown bytes.
 */
package app.proto.codec;

import axon.proto.GatewayConnectionItem;
import axon.proto.ListConnectionsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ListConnectionsResponseAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      ListConnectionsResponseBuilder builder = new ListConnectionsResponseBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // No field is required, so an empty message decodes to a response with an empty
            // connections list.
            return new ListConnectionsResponse(builder.connections, builder.buildUnknownFields());
         }

         if (tag != 1) {
            FieldEncoding encoding = reader.peekFieldEncoding();
            Object unknown = encoding.rawProtoAdapter().decode(reader);
            // Unknown tags are kept with their wire encoding, so fields not listed here survive a
            // round trip.
            builder.addUnknownField(tag, encoding, unknown);
         } else {
            // Each record adds one item, keeping the order in which records arrived.
            builder.connections.add((GatewayConnectionItem)GatewayConnectionItem.ADAPTER.decode(reader));
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      ListConnectionsResponse response = (ListConnectionsResponse)value;
      // One tag-1 record is written per list element; an empty list writes nothing before the
      // unknown bytes.
      GatewayConnectionItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.connections);
      writer.writeBytes(response.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      ListConnectionsResponse response = (ListConnectionsResponse)value;
      // Must equal the byte count encode produces, because a parent message writes it as this
      // message's length prefix.
      return GatewayConnectionItem.ADAPTER.asRepeated().encodedSizeWithTag(1, response.connections) + response.unknownFields().size();
   }

   public ListConnectionsResponseAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       ListConnectionsResponseBuilder builder = ((ListConnectionsResponse) value).newBuilder();
       // The connections list is kept; only unknown fields are removed.
       builder.clearUnknownFields();
       return builder.build();
   }
}
