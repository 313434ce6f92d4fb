/*
 * Reads and writes RequestCallbackFuncParams in protobuf wire format. Tag 1 maps to the
 * CreateFlashNoteRequest, tag 2 to the callback instance message and tag 255 to optional context
 * bytes. decode fills a FuncParamsRequestCallbackBuilder and leaves any presence checks to its
 * build(). encode and encodedSize cover the same fields plus the preserved unknown bytes, so their
 * results stay in step.
 */
package app.proto.codec;

import axon.proto.CreateFlashNoteRequest;
import axon.proto.RequestCallbackFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RequestCallbackParamsAdapter
   extends ProtoAdapter<RequestCallbackFuncParams> {
   public RequestCallbackParamsAdapter(FieldEncoding encoding, Class<RequestCallbackFuncParams> type) {
      super(encoding, type);
   }

   @Override
   public RequestCallbackFuncParams decode(ProtoReader reader) throws IOException {
      FuncParamsRequestCallbackBuilder builder = new FuncParamsRequestCallbackBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // This loop does no presence check; builder.build() decides whether a missing request
            // or callback is rejected.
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
               // Nested messages are decoded whole by their own adapters. A repeated tag replaces
               // the earlier value instead of merging with it.
               builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            }
         } else {
            builder.request = CreateFlashNoteRequest.ADAPTER.decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, RequestCallbackFuncParams value) throws IOException {
      CreateFlashNoteRequest.ADAPTER.encodeWithTag(writer, 1, value.request);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
      // The context field is written only when it is set, so a message without it emits no tag 255
      // bytes.
      if (value._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(RequestCallbackFuncParams value) {
      int requestSize = CreateFlashNoteRequest.ADAPTER.encodedSizeWithTag(1, value.request);
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback);
      int ctxSize;
      if (value._molten_ctx != null) {
         ctxSize = BYTES.encodedSizeWithTag(255, value._molten_ctx);
      } else {
         ctxSize = 0;
      }

      // Example: a 10-byte context adds 13 to the total. The tag 255 key takes 2 varint bytes, the
      // length takes 1 byte, and the data takes 10.
      return requestSize + callbackSize + ctxSize + value.unknownFields().size();
   }

   @Override
   public RequestCallbackFuncParams redact(RequestCallbackFuncParams value) {
       FuncParamsRequestCallbackBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
