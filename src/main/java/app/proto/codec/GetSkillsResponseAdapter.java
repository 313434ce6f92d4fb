/*
 * Encodes and decodes GetSkillsResponse for Wire: a repeated Skill list under tag 1 and an int32
 * total under tag 2 that decode requires. decode appends each skill record to the builder list and
 * reads total, then constructs the response directly at the end of the message. encode and
 * encodedSize cover the list, the total and the retained unknown bytes in the same order.
 */
package app.proto.codec;

import axon.proto.GetSkillsResponse;
import axon.proto.Skill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GetSkillsResponseAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      GetSkillsResponseBuilder2 builder = new GetSkillsResponseBuilder2();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            Integer total = builder.total;
            // A message with skills but no tag 2 reaches the throw below, which raises the
            // exception from Internal.missingRequiredFields naming total.
            if (total != null) {
               return new GetSkillsResponse(builder.skills, builder.total, builder.buildUnknownFields());
            }

            throw Internal.missingRequiredFields(total, "total");
         }

         if (tag != 1) {
            if (tag != 2) {
               // Unknown tags are stored with their wire encoding so encode can write them back.
               FieldEncoding encoding = reader.peekFieldEncoding();
               Object unknown = encoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, encoding, unknown);
            } else {
               builder.total = ProtoAdapter.INT32.decode(reader);
            }
         } else {
            // Each tag-1 record adds one Skill, so the list keeps the order in which records
            // arrived.
            builder.skills.add((Skill)Skill.ADAPTER.decode(reader));
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      GetSkillsResponse response = (GetSkillsResponse)value;
      Skill.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.skills);
      // A total of 3 encodes as a key byte for tag 2 plus one varint byte, 2 bytes in all; a
      // negative total is sign-extended to a 10-byte varint, giving 11.
      ProtoAdapter.INT32.encodeWithTag(writer, 2, response.total);
      writer.writeBytes(response.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      GetSkillsResponse response = (GetSkillsResponse)value;
      int skillsSize = Skill.ADAPTER.asRepeated().encodedSizeWithTag(1, response.skills);
      int totalSize = ProtoAdapter.INT32.encodedSizeWithTag(2, response.total);
      // The total must match encode byte for byte, since an enclosing message writes it as a
      // length prefix.
      return skillsSize + totalSize + response.unknownFields().size();
   }

   public GetSkillsResponseAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       GetSkillsResponseBuilder2 builder = ((GetSkillsResponse) value).newBuilder();
       // Skills and total are kept; only unknown fields are cleared.
       builder.clearUnknownFields();
       return builder.build();
   }
}
