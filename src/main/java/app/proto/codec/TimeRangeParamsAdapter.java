/*
 * Reads and writes FuncParamsXd6bcebba2d502300 in protobuf wire format. Tags 1 and 2 hold the
 * int64 start and end timestamps, tag 3 holds a callback instance message and tag 255 holds
 * optional context bytes, while any other tag is kept as an unknown field. decode fills a
 * FuncParamsTimeRangeBuilder and returns its build(). encode and encodedSize write and measure the
 * same fields in the same order.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd6bcebba2d502300;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TimeRangeParamsAdapter extends ProtoAdapter<FuncParamsXd6bcebba2d502300> {
   public TimeRangeParamsAdapter(FieldEncoding encoding, Class<FuncParamsXd6bcebba2d502300> type) {
      super(encoding, type);
   }

   @Override
   public FuncParamsXd6bcebba2d502300 decode(ProtoReader reader) throws IOException {
      FuncParamsTimeRangeBuilder builder = new FuncParamsTimeRangeBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // This loop does no presence check; the builder's build() decides whether an
            // incomplete message is rejected.
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 255) {
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                  } else {
                     builder.moltenCtx = BYTES.decode(reader);
                  }
               } else {
                  builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
               }
            } else {
               // The two timestamps are read independently and never compared, so an end value
               // smaller than the start decodes as given.
               builder.endTimestamp = INT64.decode(reader);
            }
         } else {
            builder.startTimestamp = INT64.decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, FuncParamsXd6bcebba2d502300 value) throws IOException {
      // One INT64 adapter handles both timestamp fields; only the tag numbers 1 and 2 tell them
      // apart.
      ProtoAdapter<Long> adapter = INT64;
      adapter.encodeWithTag(writer, 1, value.start_timestamp);
      adapter.encodeWithTag(writer, 2, value.end_timestamp);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
      if (value._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(FuncParamsXd6bcebba2d502300 value) {
      ProtoAdapter<Long> adapter = INT64;
      // Example: a start_timestamp of 300 takes a 1-byte key and a 2-byte varint, so startSize is
      // 3.
      int startSize = adapter.encodedSizeWithTag(1, value.start_timestamp);
      int endSize = adapter.encodedSizeWithTag(2, value.end_timestamp);
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
      int ctxSize;
      if (value._molten_ctx != null) {
         ctxSize = BYTES.encodedSizeWithTag(255, value._molten_ctx);
      } else {
         ctxSize = 0;
      }

      return startSize + endSize + callbackSize + ctxSize + value.unknownFields().size();
   }

   @Override
   public FuncParamsXd6bcebba2d502300 redact(FuncParamsXd6bcebba2d502300 value) {
       FuncParamsTimeRangeBuilder builder = value.newBuilder();
       // Clearing unknown fields is the only change made before the message is rebuilt.
       builder.clearUnknownFields();
       return builder.build();
   }
}
