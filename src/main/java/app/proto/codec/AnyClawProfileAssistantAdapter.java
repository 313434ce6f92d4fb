/*
 * Converts AnyClawProfileAssistant messages to and from protobuf wire format with Wire. decode
 * reads tagged fields into AnyClawProfileAssistantBuilder until the message ends. encode writes
 * the seven fields by tag and then the preserved unknown bytes, and encodedSize predicts exactly
 * those bytes. Tags 1, 2, 4, 5 and 7 carry strings, 3 a bool and 6 an int64, and redact returns a
 * copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileAssistant;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileAssistantAdapter extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      AnyClawProfileAssistantBuilder builder = new AnyClawProfileAssistantBuilder();
      // The token from beginMessage must be handed to endMessage after nextTag returns -1, which
      // happens when this message's bytes run out.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch (tag) {
            case 1:
               // A tag seen twice overwrites the earlier value, so the last occurrence wins.
               builder.name = ProtoAdapter.STRING.decode(reader);
               break;
            case 2:
               builder.avatarUrl = ProtoAdapter.STRING.decode(reader);
               break;
            case 3:
               builder.isOnline = ProtoAdapter.BOOL.decode(reader);
               break;
            case 4:
               builder.mission = ProtoAdapter.STRING.decode(reader);
               break;
            case 5:
               builder.aboutMe = ProtoAdapter.STRING.decode(reader);
               break;
            case 6:
               builder.createdAt = ProtoAdapter.INT64.decode(reader);
               break;
            case 7:
               builder.clawToken = ProtoAdapter.STRING.decode(reader);
               break;
            default:
               // Unrecognised tags are read with the raw adapter for their wire type and kept on
               // the builder, so a later encode writes them back instead of dropping them.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      AnyClawProfileAssistant origin = (AnyClawProfileAssistant)value;
      // Wire's encodeWithTag writes nothing for a null value, so absent fields cost no bytes;
      // fields go out in tag order 1 to 7.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, origin.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, origin.avatar_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, origin.is_online);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, origin.mission);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, origin.about_me);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, origin.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, origin.claw_token);
      // Unknown fields are appended after the known ones, as the raw bytes collected during
      // decode.
      writer.writeBytes(origin.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      AnyClawProfileAssistant origin = (AnyClawProfileAssistant)value;
      // The sum must equal the bytes encode writes, because Wire uses it for length prefixes when
      // this message is nested; for example a 5-character ASCII name adds 1 key byte, 1 length
      // byte and 5 data bytes, 7 in all.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, origin.name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, origin.avatar_url);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(3, origin.is_online);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, origin.mission);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, origin.about_me);
      size += ProtoAdapter.INT64.encodedSizeWithTag(6, origin.created_at);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, origin.claw_token);
      return size + origin.unknownFields().size();
   }

   public AnyClawProfileAssistantAdapter(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       // Only unknown fields are cleared; the known fields keep whatever newBuilder puts in the
       // builder.
       AnyClawProfileAssistantBuilder builder = ((AnyClawProfileAssistant) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
