/*
 * Serialises FuncResultX5e09f1c168303523 messages with Wire: a CompleteSlackOAuthFuncReturn at tag
 * 1, an error message at tag 2 and raw context bytes at tag 255. Decode fills a
 * FuncResultBuilderAlt field by field and constructs the result once the message ends. Encode
 * writes only the non-null fields, in that tag order, and then the unknown bytes. encodedSize
 * repeats the same null tests, so its total matches what encode writes.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultX5e09f1c168303523;
import axon.proto.CompleteSlackOAuthFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapterOne extends ProtoAdapter {
   public FuncResultAdapterOne(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncResultBuilderAlt builder = new FuncResultBuilderAlt();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return new FuncResultX5e09f1c168303523(
               builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields()
            );
         }

         // Neither ret nor err is required; any mix of tags 1, 2 and 255 is accepted, and a
         // repeated tag keeps its last value.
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
               builder.err = FuncErrorX1ff2c8cebe4681d8.ADAPTER
                  .decode(reader);
            }
         } else {
            builder.ret = CompleteSlackOAuthFuncReturn.ADAPTER
               .decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncResultX5e09f1c168303523 result = (FuncResultX5e09f1c168303523) value;
      if (result.ret != null) {
         CompleteSlackOAuthFuncReturn.ADAPTER.encodeWithTag(writer, 1, result.ret);
      }

      if (result.err != null) {
         FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodeWithTag(writer, 2, result.err);
      }

      // Tag 255 needs a two-byte key, (255 << 3) | 2 = 2042, unlike the one-byte keys of tags 1
      // and 2.
      if (result._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, result._molten_ctx);
      }

      writer.writeBytes(result.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncResultX5e09f1c168303523 result = (FuncResultX5e09f1c168303523) value;
      int emptySize = 0;
      int size;
      if (result.ret != null) {
         size = CompleteSlackOAuthFuncReturn.ADAPTER.encodedSizeWithTag(1, result.ret);
      } else {
         size = 0;
      }

      // total carries ret plus err; size is then reset through emptySize and reused for the
      // context bytes. Example: a 3-byte context adds 2 key bytes, 1 length byte and 3 data bytes,
      // 6 in all.
      int total = size;
      if (result.err != null) {
         total = size + FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodedSizeWithTag(2, result.err);
      }

      size = emptySize;
      if (result._molten_ctx != null) {
         size = BYTES.encodedSizeWithTag(255, result._molten_ctx);
      }

      return total + size + result.unknownFields().size();
   }

   @Override
   public Object redact(Object value) {
       // Redaction drops only unknown fields; ret, err and the context bytes are kept.
       FuncResultBuilderAlt builder = ((FuncResultX5e09f1c168303523) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
