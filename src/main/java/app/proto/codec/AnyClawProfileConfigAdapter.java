/*
 * Converts AnyClawProfileConfig messages to and from protobuf wire format with Wire. Decode reads
 * fields into an AnyClawProfileConfigBuilder, and encode writes them back in tag order 1 to 4.
 * encodedSize has to add up the same parts, so any length prefix taken from it matches what encode
 * writes. Tag 1 carries the heartbeat message, tags 2 and 3 are strings and tag 4 is a repeated
 * goal list. Unrecognised tags are kept as raw fields and written back after the known ones.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileConfig;
import axon.proto.AnyClawProfileConfigHeartbeat;
import axon.proto.AnyClawProfileGoal;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileConfigAdapter extends ProtoAdapter {
   public AnyClawProfileConfigAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object decode(ProtoReader reader) throws IOException {
      AnyClawProfileConfigBuilder builder = new AnyClawProfileConfigBuilder();
      // beginMessage returns a token that endMessage must receive once nextTag reports -1; the
      // loop only ends through that return.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         // A singular field seen twice keeps its last value, because each branch overwrites it;
         // goals at tag 4 are appended, so the list follows wire order.
         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     // An unrecognised tag is read with its own wire type and stored, so
                     // re-encoding a decoded message reproduces it.
                     FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                     builder.addUnknownField(
                        tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader)
                     );
                  } else {
                     builder.extraItems.add((AnyClawProfileGoal)AnyClawProfileGoal.ADAPTER.decode(reader));
                  }
               } else {
                  builder.mission = STRING.decode(reader);
               }
            } else {
               builder.assistantName = STRING.decode(reader);
            }
         } else {
            builder.profileHeartbeat = AnyClawProfileConfigHeartbeat.ADAPTER
               .decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      AnyClawProfileConfig config = (AnyClawProfileConfig) value;
      // The heartbeat is written only when present; encodedSize skips it under the same test, so
      // both stay in step.
      if (config.heartbeat != null) {
         AnyClawProfileConfigHeartbeat.ADAPTER.encodeWithTag(writer, 1, config.heartbeat);
      }

      STRING.encodeWithTag(writer, 2, config.assistant_name);
      STRING.encodeWithTag(writer, 3, config.mission);
      // Each goal is written as its own tag-4 field, so an empty list adds no bytes.
      AnyClawProfileGoal.ADAPTER.asRepeated().encodeWithTag(writer, 4, config.goals);
      writer.writeBytes(config.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      AnyClawProfileConfig config = (AnyClawProfileConfig) value;
      int size;
      if (config.heartbeat != null) {
         size = AnyClawProfileConfigHeartbeat.ADAPTER.encodedSizeWithTag(1, config.heartbeat);
      } else {
         size = 0;
      }

      return size + STRING.encodedSizeWithTag(2, config.assistant_name)
         + STRING.encodedSizeWithTag(3, config.mission)
         + AnyClawProfileGoal.ADAPTER.asRepeated().encodedSizeWithTag(4, config.goals)
         + config.unknownFields().size();
   }

   @Override
   public Object redact(Object value) {
       // Redaction here only drops unknown fields; heartbeat, strings and goals are rebuilt
       // unchanged.
       AnyClawProfileConfigBuilder builder = ((AnyClawProfileConfig) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
