/*
 * Reads and writes StatusParams in protobuf wire format. Tag 1 is the required int32 status, tag
 * 255 is the optional context bytes, and any other tag is kept as an unknown field. decode checks
 * for status itself once the message ends. encode and encodedSize cover the same fields, so the
 * computed size matches the output.
 */
package app.proto.codec;

import axon.proto.StatusParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class StatusParamsAdapter extends ProtoAdapter<StatusParams> {
   public StatusParamsAdapter(FieldEncoding encoding, Class<StatusParams> type) {
      super(encoding, type);
   }

   @Override
   public StatusParams decode(ProtoReader reader) throws IOException {
      FuncReturnStatusBuilder builder = new FuncReturnStatusBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            Integer status = builder.status;
            if (status != null) {
               return new StatusParams(builder.status, builder.moltenCtx, builder.buildUnknownFields());
            }

            // A message without tag 1 fails here even if it held context or unknown fields, and
            // the error names "status".
            throw Internal.missingRequiredFields(new Object[]{status, "status"});
         }

         if (tag != 1) {
            if (tag != 255) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               builder.moltenCtx = BYTES.decode(reader);
            }
         } else {
            // A repeated tag 1 overwrites the earlier value, so the last status read is the one
            // kept.
            builder.status = INT32.decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, StatusParams value) throws IOException {
      INT32.encodeWithTag(writer, 1, value.status);
      if (value._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(StatusParams value) {
      // Example: a status of 5 costs 1 key byte plus 1 value byte, 2 in total. A negative status
      // such as -1 is written as a 10-byte varint, which gives 11.
      int statusSize = INT32.encodedSizeWithTag(1, value.status);
      int ctxSize;
      if (value._molten_ctx != null) {
         ctxSize = BYTES.encodedSizeWithTag(255, value._molten_ctx);
      } else {
         ctxSize = 0;
      }

      return statusSize + ctxSize + value.unknownFields().size();
   }

   @Override
   public StatusParams redact(StatusParams value) {
       FuncReturnStatusBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
