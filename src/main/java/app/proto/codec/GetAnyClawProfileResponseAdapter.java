/*
 * Maps GetAnyClawProfileResponse to and from protobuf wire bytes with Wire. Tags 1, 6 and 7 are
 * repeated messages, appended to builder lists one record at a time, while tags 2 to 5 are single
 * nested messages. Unknown tags are retained and written after the known fields. encode and
 * encodedSize must account for the same fields in the same order so a parent's length prefix
 * matches the bytes that follow. redact copies the response without unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivityHeatmap;
import axon.proto.AnyClawProfileAssistant;
import axon.proto.AnyClawProfileChannel;
import axon.proto.AnyClawProfileConfig;
import axon.proto.AnyClawProfileFile;
import axon.proto.AnyClawProfileGoal;
import axon.proto.AnyClawProfileStats;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetAnyClawProfileResponseAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      GetAnyClawProfileResponseBuilder builder = new GetAnyClawProfileResponseBuilder();
      // The token must be returned to endMessage at tag -1 so the reader leaves this nested
      // message before the builder is built.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         // Each record of a repeated tag adds one element; three tag-6 records yield three
         // AnyClawProfileGoal entries, kept in the order received.
         if (tag != 1) {
            if (tag == 2) {
               // Singular nested messages take the last value read; an earlier tag-2 config is
               // replaced, not merged.
               builder.config = AnyClawProfileConfig.ADAPTER.decode(reader);
            } else if (tag == 3) {
               builder.assistant = AnyClawProfileAssistant.ADAPTER.decode(reader);
            } else if (tag == 4) {
               builder.stats = AnyClawProfileStats.ADAPTER.decode(reader);
            } else if (tag == 5) {
               builder.activityHeatmap = AnyClawProfileActivityHeatmap.ADAPTER.decode(reader);
            } else if (tag == 6) {
               builder.recentActivities.add((AnyClawProfileGoal)AnyClawProfileGoal.ADAPTER.decode(reader));
            } else if (tag != 7) {
               // Tags outside 1 to 7 are decoded with their wire encoding's raw adapter and kept
               // for re-encoding.
               FieldEncoding encoding = reader.peekFieldEncoding();
               Object unknown = encoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, encoding, unknown);
            } else {
               builder.extraSections.add((AnyClawProfileChannel)AnyClawProfileChannel.ADAPTER.decode(reader));
            }
         } else {
            builder.skills.add((AnyClawProfileFile)AnyClawProfileFile.ADAPTER.decode(reader));
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      GetAnyClawProfileResponse response = (GetAnyClawProfileResponse)value;
      // The repeated adapter writes one tag-1 record per list element; an empty list adds no
      // bytes.
      AnyClawProfileFile.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.files);
      AnyClawProfileConfig config = response.config;
      // Config is checked for null before it is written, and encodedSize adds its size under the
      // same condition so the two totals stay equal.
      if (config != null) {
         AnyClawProfileConfig.ADAPTER.encodeWithTag(writer, 2, config);
      }

      AnyClawProfileAssistant.ADAPTER.encodeWithTag(writer, 3, response.assistant);
      AnyClawProfileStats.ADAPTER.encodeWithTag(writer, 4, response.stats);
      AnyClawProfileActivityHeatmap.ADAPTER.encodeWithTag(writer, 5, response.activity_heatmap);
      AnyClawProfileGoal.ADAPTER.asRepeated().encodeWithTag(writer, 6, response.goals);
      AnyClawProfileChannel.ADAPTER.asRepeated().encodeWithTag(writer, 7, response.channels);
      writer.writeBytes(response.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      GetAnyClawProfileResponse response = (GetAnyClawProfileResponse)value;
      int size = AnyClawProfileFile.ADAPTER.asRepeated().encodedSizeWithTag(1, response.files);
      AnyClawProfileConfig config = response.config;
      // withConfig holds the files size plus the config size when config is set; size is reused
      // for the assistant size below, so only withConfig carries the earlier total.
      int withConfig = size;
      if (config != null) {
         withConfig = size + AnyClawProfileConfig.ADAPTER.encodedSizeWithTag(2, config);
      }

      size = AnyClawProfileAssistant.ADAPTER.encodedSizeWithTag(3, response.assistant);
      int statsSize = AnyClawProfileStats.ADAPTER.encodedSizeWithTag(4, response.stats);
      // The final total adds the fields in encode's order: files and config, then assistant,
      // stats, heatmap, goals and channels.
      size = withConfig + size + statsSize + AnyClawProfileActivityHeatmap.ADAPTER.encodedSizeWithTag(5, response.activity_heatmap) + AnyClawProfileGoal.ADAPTER.asRepeated().encodedSizeWithTag(6, response.goals) + AnyClawProfileChannel.ADAPTER.asRepeated().encodedSizeWithTag(7, response.channels);
      // The unknown bytes appended by encode are counted last.
      return size + response.unknownFields().size();
   }

   public GetAnyClawProfileResponseAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       GetAnyClawProfileResponseBuilder builder = ((GetAnyClawProfileResponse) value).newBuilder();
       // All seven known fields are kept; only unknown fields are cleared.
       builder.clearUnknownFields();
       return builder.build();
   }
}
