/*
 * Serialises FuncResultXb569652be6928580 messages with Wire: a FuncReturnX43c04a6aff5aaf3a at tag
 * 1, an error message at tag 2 and raw context bytes at tag 255. Decode collects these in a
 * FuncResultBuilderThird2 and constructs the result once the message ends. Encode writes the
 * non-null fields in tag order and then the unknown bytes. encodedSize applies the same null
 * tests, so its total matches the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXb569652be6928580;
import axon.proto.FuncReturnX43c04a6aff5aaf3a;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapterThree extends ProtoAdapter {
   public FuncResultAdapterThree(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncResultBuilderThird2 builder = new FuncResultBuilderThird2();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return new FuncResultXb569652be6928580(
               builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields()
            );
         }

         // Decode accepts any mix of tags 1, 2 and 255 without requiring ret or err; a tag seen
         // twice keeps its last value.
         if (tag != 1) {
            if (tag != 2) {
               if (tag != 255) {
                  FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  builder.addUnknownField(
                     tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader)
                  );
               } else {
                  builder.moltenCtx = BYTES.decode(reader);
               }
            } else {
               builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER
                  .decode(reader);
            }
         } else {
            builder.ret = FuncReturnX43c04a6aff5aaf3a.ADAPTER
               .decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncResultXb569652be6928580 result = (FuncResultXb569652be6928580) value;
      if (result.ret != null) {
         FuncReturnX43c04a6aff5aaf3a.ADAPTER.encodeWithTag(writer, 1, result.ret);
      }

      if (result.err != null) {
         FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, result.err);
      }

      // Context bytes go last among the known fields; the tag-255 key takes two bytes, since (255
      // << 3) | 2 = 2042.
      if (result._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, result._molten_ctx);
      }

      writer.writeBytes(result.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncResultXb569652be6928580 result = (FuncResultXb569652be6928580) value;
      int emptySize = 0;
      int size;
      if (result.ret != null) {
         size = FuncReturnX43c04a6aff5aaf3a.ADAPTER.encodedSizeWithTag(1, result.ret);
      } else {
         size = 0;
      }

      // size first holds ret, total adds err, and size is then reset to zero and reused for the
      // context. For example, a 3-byte context counts 2 + 1 + 3 = 6 bytes.
      int total = size;
      if (result.err != null) {
         total = size + FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, result.err);
      }

      size = emptySize;
      if (result._molten_ctx != null) {
         size = BYTES.encodedSizeWithTag(255, result._molten_ctx);
      }

      return total + size + result.unknownFields().size();
   }

   @Override
   public Object redact(Object value) {
       // Only unknown fields are cleared; ret, err and the context are rebuilt unchanged.
       FuncResultBuilderThird2 builder = ((FuncResultXb569652be6928580) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
