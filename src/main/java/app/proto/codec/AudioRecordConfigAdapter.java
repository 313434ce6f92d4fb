/*
 * Reads and writes AudioRecordConfig in protobuf wire format through Wire. decode loops over tags
 * into AudioRecordConfigBuilder2, encode writes the three int32 fields by tag followed by unknown
 * bytes, and encodedSize sums the same pieces. redact rebuilds the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.AudioRecordConfig;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AudioRecordConfigAdapter extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      AudioRecordConfigBuilder2 builder = new AudioRecordConfigBuilder2();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch (tag) {
            case 1:
               // Tags 1 to 3 are all int32 varints; a negative value takes 10 bytes on the wire, a
               // small positive one far fewer.
               builder.sampleRate = ProtoAdapter.INT32.decode(reader);
               break;
            case 2:
               builder.channels = ProtoAdapter.INT32.decode(reader);
               break;
            case 3:
               builder.bitsPerSample = ProtoAdapter.INT32.decode(reader);
               break;
            default:
               // Any other tag is decoded by its wire type and stored as an unknown field, so a
               // later encode can reproduce it.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      AudioRecordConfig origin = (AudioRecordConfig)value;
      // Null fields are skipped by encodeWithTag, so an unset channel count simply produces no tag
      // 2.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, origin.sample_rate);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, origin.channels);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, origin.bits_per_sample);
      writer.writeBytes(origin.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      AudioRecordConfig origin = (AudioRecordConfig)value;
      // Worked case: sampleRate 44100 needs a 3-byte varint plus a 1-byte key, 4 bytes; channels 2
      // and bitsPerSample 16 take 2 bytes each, giving 8 before unknown fields.
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, origin.sample_rate);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, origin.channels);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, origin.bits_per_sample);
      return size + origin.unknownFields().size();
   }

   public AudioRecordConfigAdapter(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       // Redaction here only removes unknown fields; the three numeric fields carry over.
       AudioRecordConfigBuilder2 builder = ((AudioRecordConfig) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
