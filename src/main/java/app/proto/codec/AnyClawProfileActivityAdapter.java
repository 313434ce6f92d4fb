/*
 * Converts a profile activity message to and from protobuf wire format with Wire's ProtoAdapter.
 * encodedSize and encode walk the same seven tagged fields in the same order: two strings, two
 * doubles, an int64, an int32 and a repeated nested item message at tag 7, which is handed to
 * AnyClawProfileActivityItem.ADAPTER. decode reads tags until the message ends and fills an
 * AnyClawProfileActivityBuilder. Tags it does not recognise are kept as unknown fields and written
 * back out by encode, so a decode then encode round trip keeps them.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivity;
import axon.proto.AnyClawProfileActivityItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AnyClawProfileActivityAdapter extends ProtoAdapter<AnyClawProfileActivity> {

   public AnyClawProfileActivityAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final int encodedSize(AnyClawProfileActivity value) {
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      int dateSize = stringAdapter.encodedSizeWithTag(1, value.date);
      int size = stringAdapter.encodedSizeWithTag(2, value.date_label) + dateSize;
      ProtoAdapter<Double> doubleAdapter = ProtoAdapter.DOUBLE;
      int dailyCostSize = doubleAdapter.encodedSizeWithTag(3, value.daily_cost);
      size += dailyCostSize;
      int dailyCreditSize = doubleAdapter.encodedSizeWithTag(4, value.daily_credit);
      size += dailyCreditSize;
      int tokenUsageSize = ProtoAdapter.INT64.encodedSizeWithTag(5, value.daily_token_usage);
      size += tokenUsageSize;
      int itemCountSize = ProtoAdapter.INT32.encodedSizeWithTag(6, value.item_count);
      size += itemCountSize;
      // asRepeated sizes one tagged entry per list element, so the result is the sum over all
      // items; an empty list adds 0.
      int itemsSize = AnyClawProfileActivityItem.ADAPTER.asRepeated().encodedSizeWithTag(7, value.items);
      size += itemsSize;
      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final AnyClawProfileActivity decode(ProtoReader reader) throws IOException {
      AnyClawProfileActivityBuilder builder = new AnyClawProfileActivityBuilder();
      // The token from beginMessage must be passed back to endMessage. nextTag returns -1 once
      // this message's bytes are used up, so nested items decoded in case 7 do not end this loop.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch(tag) {
         case 1:
            String date = ProtoAdapter.STRING.decode(reader);
            builder.date = date;
            break;
         case 2:
            String dateLabel = ProtoAdapter.STRING.decode(reader);
            builder.dateLabel = dateLabel;
            break;
         case 3:
            Double dailyCost = ProtoAdapter.DOUBLE.decode(reader);
            builder.dailyCost = dailyCost;
            break;
         case 4:
            Double dailyCredit = ProtoAdapter.DOUBLE.decode(reader);
            builder.dailyCredit = dailyCredit;
            break;
         case 5:
            Long dailyTokenUsage = ProtoAdapter.INT64.decode(reader);
            builder.dailyTokenUsage = dailyTokenUsage;
            break;
         case 6:
            Integer itemCount = ProtoAdapter.INT32.decode(reader);
            builder.itemCount = itemCount;
            break;
         case 7:
            AnyClawProfileActivityItem item = AnyClawProfileActivityItem.ADAPTER.decode(reader);
            // Each tag-7 occurrence appends one item, so items keep their wire order and a list
            // split across the stream is joined.
            builder.items.add(item);
            break;
         default:
            // peekFieldEncoding picks the raw adapter that can consume the unknown value, so the
            // reader moves past it. The value is then stored with its tag and encoding so encode
            // can write it again.
            FieldEncoding encoding = reader.peekFieldEncoding();
            Object fieldValue = encoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, encoding, fieldValue);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, AnyClawProfileActivity value) throws IOException {
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      stringAdapter.encodeWithTag(writer, 1, value.date);
      stringAdapter.encodeWithTag(writer, 2, value.date_label);
      ProtoAdapter<Double> doubleAdapter = ProtoAdapter.DOUBLE;
      doubleAdapter.encodeWithTag(writer, 3, value.daily_cost);
      doubleAdapter.encodeWithTag(writer, 4, value.daily_credit);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.daily_token_usage);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.item_count);
      AnyClawProfileActivityItem.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.items);
      // Unknown fields go out last, as raw bytes after all known fields.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public AnyClawProfileActivity redact(AnyClawProfileActivity value) {
       AnyClawProfileActivityBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
