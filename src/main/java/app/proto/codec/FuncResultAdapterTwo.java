/*
 * Serialises FuncResultX893aa44fad5e8734 messages with Wire: a PlanOrderStatusFuncReturn at tag 1,
 * an error message at tag 2 and raw context bytes at tag 255. Decode gathers fields in a
 * FuncResultBuilderSecond2 and constructs the result when the message ends. Encode writes only the
 * non-null fields, in tag order, followed by the unknown bytes. encodedSize mirrors those null
 * tests, so the size it reports equals the bytes encode produces.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX893aa44fad5e8734;
import axon.proto.PlanOrderStatusFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapterTwo extends ProtoAdapter {
   public FuncResultAdapterTwo(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncResultBuilderSecond2 builder = new FuncResultBuilderSecond2();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return new FuncResultX893aa44fad5e8734(
               builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields()
            );
         }

         // No field is required here: ret, err and context may each be absent, and a tag repeated
         // on the wire keeps its last value.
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
               builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER
                  .decode(reader);
            }
         } else {
            builder.ret = PlanOrderStatusFuncReturn.ADAPTER
               .decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncResultX893aa44fad5e8734 result = (FuncResultX893aa44fad5e8734) value;
      if (result.ret != null) {
         PlanOrderStatusFuncReturn.ADAPTER.encodeWithTag(writer, 1, result.ret);
      }

      if (result.err != null) {
         FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, result.err);
      }

      // The tag-255 key is encoded as the varint 2042, (255 << 3) | 2, which takes two bytes,
      // while tags 1 and 2 use one.
      if (result._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, result._molten_ctx);
      }

      writer.writeBytes(result.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncResultX893aa44fad5e8734 result = (FuncResultX893aa44fad5e8734) value;
      int emptySize = 0;
      int size;
      if (result.ret != null) {
         size = PlanOrderStatusFuncReturn.ADAPTER.encodedSizeWithTag(1, result.ret);
      } else {
         size = 0;
      }

      // total holds ret plus err; size is then reset via emptySize and reused for the context
      // part. A 3-byte context, for example, adds 2 key bytes, 1 length byte and 3 data bytes, so
      // 6.
      int total = size;
      if (result.err != null) {
         total = size + FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, result.err);
      }

      size = emptySize;
      if (result._molten_ctx != null) {
         size = BYTES.encodedSizeWithTag(255, result._molten_ctx);
      }

      return total + size + result.unknownFields().size();
   }

   @Override
   public Object redact(Object value) {
       // Redaction removes only the unknown fields; ret, err and the context are kept.
       FuncResultBuilderSecond2 builder = ((FuncResultX893aa44fad5e8734) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
