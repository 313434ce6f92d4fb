/*
 * Converts a return message made of an optional string (tag 1) and an optional context byte string
 * (tag 255) to and from protobuf wire format with Wire's ProtoAdapter. encode writes each field
 * only when it is non-null, and encodedSize uses the same checks. decode gathers fields into a
 * FuncReturnStringBuilder and builds the result from them through the constructor. Unknown tags
 * are kept and written back after the known fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnX26b9d083ba42537a;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncStringReturnAdapter extends ProtoAdapter<FuncReturnX26b9d083ba42537a> {

   public FuncStringReturnAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final int encodedSize(FuncReturnX26b9d083ba42537a value) {
      // Both counters start at 0. Example: ret "ok" with no context and no unknown fields gives 4
      // bytes: a one-byte key, a one-byte length and two bytes of UTF-8.
      int ctxSize = 0;
      int size = ctxSize;
      if(value.ret != null) {
         int retSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.ret);
         size = ctxSize + retSize;
      }

      if(value._molten_ctx != null) {
         ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
         size += ctxSize;
      }

      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final FuncReturnX26b9d083ba42537a decode(ProtoReader reader) throws IOException {
      FuncReturnStringBuilder builder = new FuncReturnStringBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            // The constructor takes ret, context and unknown fields in this order; ret may be null
            // here.
            FuncReturnX26b9d083ba42537a result = new FuncReturnX26b9d083ba42537a(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
            return result;
         }

         switch(tag) {
         case 1:
            String ret = ProtoAdapter.STRING.decode(reader);
            builder.ret = ret;
            break;
         default:
            // Every tag other than 1 and 255 is kept as an unknown field. A repeated tag replaces
            // the earlier value.
            if(tag != 255) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               Object fieldValue = encoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, encoding, fieldValue);
            } else {
               ByteString ctx = ProtoAdapter.BYTES.decode(reader);
               builder.moltenCtx = ctx;
            }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, FuncReturnX26b9d083ba42537a value) throws IOException {
      if(value.ret != null) {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ret);
      }

      if(value._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      writer.writeBytes(value.unknownFields());
   }

   @Override
   public FuncReturnX26b9d083ba42537a redact(FuncReturnX26b9d083ba42537a value) {
       FuncReturnStringBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
