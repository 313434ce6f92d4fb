/*
 * Encodes and decodes AxonFollowUp messages, whose one known field is a repeated list of
 * suggestions under tag 1. Decode appends each suggestion to the builder's followUps list in wire
 * order and keeps every other tag as an unknown field. Encode and encodedSize cover the same two
 * parts in the same order.
 */
package app.proto.codec;

import axon.proto.AxonFollowUp;
import axon.proto.AxonFollowUpSuggestion;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonFollowUpAdapter extends ProtoAdapter {
   public AxonFollowUpAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object decode(ProtoReader reader) throws IOException {
      AxonFollowUpBuilder builder = new AxonFollowUpBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // The message is constructed directly from the collected list and the unknown-field
            // bytes, not through the builder's build method.
            return new AxonFollowUp(builder.followUps, builder.buildUnknownFields());
         }

         if (tag != 1) {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
         } else {
            builder.followUps.add((AxonFollowUpSuggestion)AxonFollowUpSuggestion.ADAPTER.decode(reader));
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      AxonFollowUp followUp = (AxonFollowUp) value;
      AxonFollowUpSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, followUp.suggestions);
      writer.writeBytes(followUp.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      AxonFollowUp followUp = (AxonFollowUp) value;
      // Must equal the bytes encode writes: the suggestions first, then the unknown bytes appended
      // as they are.
      return AxonFollowUpSuggestion.ADAPTER.asRepeated().encodedSizeWithTag(1, followUp.suggestions)
         + followUp.unknownFields().size();
   }

   @Override
   public Object redact(Object value) {
       // Only unknown fields are dropped; the suggestions are kept as they are.
       AxonFollowUpBuilder builder = ((AxonFollowUp) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
