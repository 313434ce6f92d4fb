/*
 * Serializes FuncResultX8613f42f8b42b531, which holds an optional return message at tag 1, an
 * optional error message at tag 2 and optional bytes at tag 255, using the nested types' own
 * ADAPTERs. decode collects fields in FuncResultFailBuilder and constructs the result directly
 * from them. encode and encodedSize skip each null field, and redact returns a copy without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX8613f42f8b42b531;
import axon.proto.FuncReturnX21df7cabbeede206;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapter12 extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncResultFailBuilder builder = new FuncResultFailBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // The result is built straight from the builder fields plus buildUnknownFields; no
            // check requires either ret or err to be present.
            return new FuncResultX8613f42f8b42b531(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
         }

         switch (tag) {
            case 1:
               // Nested messages are decoded by their own adapters; a repeated tag 1 replaces the
               // earlier ret rather than merging with it.
               builder.ret = FuncReturnX21df7cabbeede206.ADAPTER.decode(reader);
               break;
            case 2:
               builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
               break;
            // Tag 255 is above 15, so its key (255 shifted left 3, plus wire type 2, giving 2042)
            // takes two varint bytes instead of one.
            case 255:
               builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               // Other tags are kept as unknown fields together with their wire encoding.
               builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncResultX8613f42f8b42b531 fr = (FuncResultX8613f42f8b42b531)value;
      // Both ret and err are written if both are set; encode does not limit the output to one of
      // them.
      if (fr.ret != null) {
         FuncReturnX21df7cabbeede206.ADAPTER.encodeWithTag(writer, 1, fr.ret);
      }

      if (fr.err != null) {
         FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, fr.err);
      }

      if (fr._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, fr._molten_ctx);
      }

      writer.writeBytes(fr.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncResultX8613f42f8b42b531 fr = (FuncResultX8613f42f8b42b531)value;
      int size = 0;
      size += fr.ret != null ? FuncReturnX21df7cabbeede206.ADAPTER.encodedSizeWithTag(1, fr.ret) : 0;
      size += fr.err != null ? FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, fr.err) : 0;
      // Example: a 10-byte moltenCtx costs 2 key bytes, 1 length byte and 10 data bytes, 13 in
      // all; this total must match encode exactly.
      size += fr._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, fr._molten_ctx) : 0;
      return size + fr.unknownFields().size();
   }

   public FuncResultAdapter12(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       // Unknown fields are cleared; ret, err and moltenCtx are not passed through any redaction
       // here.
       FuncResultFailBuilder builder = ((FuncResultX8613f42f8b42b531) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
