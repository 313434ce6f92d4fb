/*
 * Reads and writes FuncParamsXc1963f18c8a11774 in protobuf wire format. Tag 1 is the url string,
 * tag 2 is a callback instance message and tag 255 is optional context bytes, while any other tag
 * becomes an unknown field. decode fills a FuncParamsUrlCallbackBuilder and returns its build().
 * encode and encodedSize follow the same field order, so the size agrees with the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncParamsXc1963f18c8a11774;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class UrlCallbackParamsAdapter extends ProtoAdapter<FuncParamsXc1963f18c8a11774> {
   public UrlCallbackParamsAdapter(FieldEncoding encoding, Class<FuncParamsXc1963f18c8a11774> type) {
      super(encoding, type);
   }

   @Override
   public FuncParamsXc1963f18c8a11774 decode(ProtoReader reader) throws IOException {
      FuncParamsUrlCallbackBuilder builder = new FuncParamsUrlCallbackBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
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
            // STRING decodes the bytes as UTF-8. A repeated tag 1 replaces the earlier url.
            builder.url = STRING.decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, FuncParamsXc1963f18c8a11774 value) throws IOException {
      STRING.encodeWithTag(writer, 1, value.url);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
      if (value._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      // Unknown fields collected during decode are appended after the known ones. Data from tags
      // this adapter does not handle therefore survives a decode followed by a re-encode.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(FuncParamsXc1963f18c8a11774 value) {
      int urlSize = STRING.encodedSizeWithTag(1, value.url);
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback);
      int ctxSize;
      if (value._molten_ctx != null) {
         ctxSize = BYTES.encodedSizeWithTag(255, value._molten_ctx);
      } else {
         ctxSize = 0;
      }

      return urlSize + callbackSize + ctxSize + value.unknownFields().size();
   }

   @Override
   public FuncParamsXc1963f18c8a11774 redact(FuncParamsXc1963f18c8a11774 value) {
       FuncParamsUrlCallbackBuilder builder = value.newBuilder();
       // Clearing unknown fields is the only change made before the message is rebuilt.
       builder.clearUnknownFields();
       return builder.build();
   }
}
