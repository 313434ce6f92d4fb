/*
 * Encodes and decodes AxonToolConfirmationResponse, a bool at tag 1 and a string at tag 2, using
 * Wire's reader and writer. decode fills ToolConfirmationResponseBuilder until nextTag returns -1.
 * encode and encodedSize walk the same two fields and then the unknown bytes, and redact strips
 * only the unknown fields.
 */
package app.proto.codec;

import axon.proto.AxonToolConfirmationResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AxonToolConfirmationResponseAdapter extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      ToolConfirmationResponseBuilder builder = new ToolConfirmationResponseBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch (tag) {
            case 1:
               // If tag 1 never appears, confirmed is never assigned here; decode does not require
               // it.
               builder.confirmed = ProtoAdapter.BOOL.decode(reader);
               break;
            case 2:
               builder.toolName = ProtoAdapter.STRING.decode(reader);
               break;
            default:
               // Unknown tags are kept verbatim by wire type, so fields this adapter does not
               // model survive a decode and encode round trip.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      AxonToolConfirmationResponse origin = (AxonToolConfirmationResponse)value;
      // encodeWithTag skips null, so an unset field writes nothing rather than a default.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, origin.confirmed);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, origin.tool_name);
      writer.writeBytes(origin.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      AxonToolConfirmationResponse origin = (AxonToolConfirmationResponse)value;
      int size = 0;
      // For confirmed true and a 4-character ASCII toolName this gives 2 plus 6, 8 bytes, matching
      // what encode writes.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(1, origin.confirmed);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, origin.tool_name);
      return size + origin.unknownFields().size();
   }

   public AxonToolConfirmationResponseAdapter(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       ToolConfirmationResponseBuilder builder = ((AxonToolConfirmationResponse) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
