/*
 * Converts ListSchedulesReturn messages to and from the wire format: a ListSchedulesResponse at
 * tag 1 and optional context bytes at tag 255. Decode collects both into a
 * ListSchedulesReturnBuilder and constructs the message directly when the message ends, without
 * requiring ret. Encode and encodedSize each skip null fields under the same tests, so the
 * computed size matches the bytes written.
 */
package app.proto.codec;

import axon.proto.ListSchedulesReturn;
import axon.proto.ListSchedulesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ListSchedulesReturnAdapter extends ProtoAdapter {
   public ListSchedulesReturnAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object decode(ProtoReader reader) throws IOException {
      ListSchedulesReturnBuilder builder = new ListSchedulesReturnBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return new ListSchedulesReturn(
               builder.ret, builder.moltenCtx, builder.buildUnknownFields()
            );
         }

         // Any tag other than 1 and 255 is kept as an unknown field with its original wire type,
         // so it survives a decode followed by a re-encode.
         if (tag != 1) {
            if (tag != 255) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(
                  tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader)
               );
            } else {
               builder.moltenCtx = BYTES.decode(reader);
            }
         } else {
            builder.ret = ListSchedulesResponse.ADAPTER
               .decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      ListSchedulesReturn funcReturn = (ListSchedulesReturn) value;
      if (funcReturn.ret != null) {
         ListSchedulesResponse.ADAPTER.encodeWithTag(writer, 1, funcReturn.ret);
      }

      if (funcReturn._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, funcReturn._molten_ctx);
      }

      writer.writeBytes(funcReturn.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      ListSchedulesReturn funcReturn = (ListSchedulesReturn) value;
      int size;
      if (funcReturn.ret != null) {
         size = ListSchedulesResponse.ADAPTER.encodedSizeWithTag(1, funcReturn.ret);
      } else {
         size = 0;
      }

      int total = size;
      // The context adds its key, length and data. A 10-byte value costs 2 + 1 + 10 = 13 bytes,
      // because tag 255 needs a two-byte key.
      if (funcReturn._molten_ctx != null) {
         total = size + BYTES.encodedSizeWithTag(255, funcReturn._molten_ctx);
      }

      return total + funcReturn.unknownFields().size();
   }

   @Override
   public Object redact(Object value) {
       // Only unknown fields are removed; ret and the context bytes pass through unchanged.
       ListSchedulesReturnBuilder builder = ((ListSchedulesReturn) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
