/*
 * Reads and writes the wire form of FuncReturnX0bf8b5c665c57f35: a required string ret at tag 1
 * and optional molten context bytes at tag 255. decode fills a FuncReturnValueBuilder2 and
 * constructs the message itself after the input ends. encode and encodedSize treat each tag alike,
 * so the size Wire uses for framing matches the bytes written. redact rebuilds through the
 * message's builder.
 */
package app.proto.codec;

import axon.proto.FuncReturnX0bf8b5c665c57f35;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnAdapter7 extends ProtoAdapter {
   public FuncReturnAdapter7(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncReturnValueBuilder2 builder = new FuncReturnValueBuilder2();
      long token = reader.beginMessage();

      while(true) {
         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               // ret is checked only after the whole message has been read, so tag 1 may come in
               // any position. If it repeats, the last string decoded is the one kept.
               if (builder.ret == null) {
                  throw Internal.missingRequiredFields(builder.ret, "ret");
               }

               return new FuncReturnX0bf8b5c665c57f35(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
            }

            FieldEncoding encoding;
            if (tag != 1) {
               if (tag != 255) {
                  encoding = reader.peekFieldEncoding();
                  // Unknown tags are kept with their peeked encoding and are written back by
                  // encode through unknownFields.
                  builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               } else {
                  builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               }
            } else {
               builder.ret = ProtoAdapter.STRING.decode(reader);
            }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncReturnX0bf8b5c665c57f35 result = (FuncReturnX0bf8b5c665c57f35)value;
      // ret is written without a null check, and only the context depends on being non-null.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, result.ret);
      ByteString ctx = result._molten_ctx;
      if (ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
      }

      writer.writeBytes(result.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncReturnX0bf8b5c665c57f35 result = (FuncReturnX0bf8b5c665c57f35)value;
      // Example: ret "ok" with no context gives 1 key byte + 1 length byte + 2 = 4. Adding a
      // 1-byte context adds 2 + 1 + 1 = 4, for 8 in total plus unknown bytes.
      int retSize = ProtoAdapter.STRING.encodedSizeWithTag(1, result.ret);
      ByteString ctx = result._molten_ctx;
      int ctxSize;
      if (ctx != null) {
         ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
      } else {
         ctxSize = 0;
      }

      return result.unknownFields().size() + (retSize + ctxSize);
   }

   @Override
   public Object redact(Object value) {
       // Redaction keeps ret and context and drops only the unknown fields.
       FuncReturnValueBuilder2 builder = ((FuncReturnX0bf8b5c665c57f35) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
