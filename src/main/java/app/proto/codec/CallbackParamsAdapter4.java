/*
 * Reads and writes FuncParamsXf743dbc34107cfa0 in protobuf wire format, with the required callback
 * message at tag 1 and the optional moltenCtx bytes at tag 255. decode gathers fields into a
 * builder, encode writes them in tag order followed by any unknown fields, and encodedSize adds up
 * exactly what encode writes. redact keeps both known fields and drops only the unknown ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf743dbc34107cfa0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CallbackParamsAdapter4 extends ProtoAdapter<FuncParamsXf743dbc34107cfa0> {
   public CallbackParamsAdapter4(FieldEncoding encoding, Class<FuncParamsXf743dbc34107cfa0> type) {
      super(encoding, type);
   }

   @Override
   public FuncParamsXf743dbc34107cfa0 decode(ProtoReader reader) throws IOException {
      FuncParamsCallbackOnlyBuilder builder = new FuncParamsCallbackOnlyBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         // nextTag gives -1 at the end of this message, and only then is the callback checked.
         // Fields may arrive in any order, and a later value of the same tag replaces an earlier
         // one.
         if (tag == -1) {
            reader.endMessage(token);
            MoltenFfiInstanceMsg callback = builder.callback;
            if (callback != null) {
               return new FuncParamsXf743dbc34107cfa0(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
            }

            throw Internal.missingRequiredFields(new Object[]{callback, "callback"});
         }

         if (tag != 1) {
            if (tag != 255) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Tags this adapter doesn't know are kept with their own encoding, so encoding
               // again writes them back unchanged.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               builder.moltenCtx = BYTES.decode(reader);
            }
         } else {
            builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, FuncParamsXf743dbc34107cfa0 value) throws IOException {
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
      if (value._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(FuncParamsXf743dbc34107cfa0 value) {
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
      int ctxSize;
      if (value._molten_ctx != null) {
         // Field 255's key (255 << 3 | 2 = 2042) takes two varint bytes, so 3 context bytes cost 2
         // + 1 + 3 = 6.
         ctxSize = BYTES.encodedSizeWithTag(255, value._molten_ctx);
      } else {
         ctxSize = 0;
      }

      return callbackSize + ctxSize + value.unknownFields().size();
   }

   @Override
   public FuncParamsXf743dbc34107cfa0 redact(FuncParamsXf743dbc34107cfa0 value) {
       FuncParamsCallbackOnlyBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
