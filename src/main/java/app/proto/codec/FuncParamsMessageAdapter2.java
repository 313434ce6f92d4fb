/*
 * Reads and writes the protobuf wire form of FuncParamsXe3f0e523826124da, a required string at tag
 * 1 plus optional molten context bytes at tag 255. decode fills a MessageParamsBuilder3 field by
 * field and constructs the message itself once the input ends. encode and encodedSize must agree
 * field for field, because Wire sizes a nested message before writing it. redact goes the other
 * way, through the message's own builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsXe3f0e523826124da;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsMessageAdapter2 extends ProtoAdapter {
   public FuncParamsMessageAdapter2(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      MessageParamsBuilder3 builder = new MessageParamsBuilder3();
      long token = reader.beginMessage();

      while(true) {
         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up. The required check runs
            // only after the whole message has been read, so tag 1 may appear anywhere, and if it
            // repeats, the last value wins.
            if (tag == -1) {
               reader.endMessage(token);
               if (builder.message == null) {
                  throw Internal.missingRequiredFields(builder.message, "message");
               }

               return new FuncParamsXe3f0e523826124da(builder.message, builder.moltenCtx, builder.buildUnknownFields());
            }

            FieldEncoding encoding;
            if (tag != 1) {
               if (tag != 255) {
                  encoding = reader.peekFieldEncoding();
                  // Unrecognised tags are kept as unknown fields, decoded with the encoding peeked
                  // from their key, so encode writes them back out instead of dropping them.
                  builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               } else {
                  builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               }
            } else {
               builder.message = ProtoAdapter.STRING.decode(reader);
            }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncParamsXe3f0e523826124da params = (FuncParamsXe3f0e523826124da)value;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, params.message);
      ByteString ctx = params._molten_ctx;
      if (ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
      }

      writer.writeBytes(params.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncParamsXe3f0e523826124da params = (FuncParamsXe3f0e523826124da)value;
      // Example: for message "hi" and a 3-byte context, tag 1 costs 1 key byte, 1 length byte and
      // 2 data bytes, which is 4. Tag 255 needs a two-byte varint key, plus 1 length byte and 3
      // data bytes, which is 6. The total is 10 plus the unknown-field bytes.
      int messageSize = ProtoAdapter.STRING.encodedSizeWithTag(1, params.message);
      ByteString ctx = params._molten_ctx;
      int ctxSize;
      if (ctx != null) {
         ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
      } else {
         ctxSize = 0;
      }

      return params.unknownFields().size() + (messageSize + ctxSize);
   }

   @Override
   public Object redact(Object value) {
       // Redaction keeps message and context and returns a rebuilt message that has no unknown
       // fields.
       MessageParamsBuilder3 builder = ((FuncParamsXe3f0e523826124da) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
