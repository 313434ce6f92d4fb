/*
 * Converts FuncParamsX38fdfaa3c8cf8a54 between objects and protobuf wire bytes with Wire: an
 * observer id string (1), a MoltenFfiInstanceMsg callback (2) and optional context bytes (255).
 * decode fills a FuncParamsObserverBuilder2 until the reader reports the end and then builds the
 * value. encode writes fields in tag order followed by the retained unknown bytes, and encodedSize
 * mirrors that order so an enclosing length prefix stays correct.
 */
package app.proto.codec;

import axon.proto.FuncParamsX38fdfaa3c8cf8a54;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ObserverParamsAdapter2 extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncParamsObserverBuilder2 builder = new FuncParamsObserverBuilder2();
      // The token from beginMessage must be passed to endMessage at tag -1 before the value is
      // built.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            // Unknown tags are decoded with their wire encoding's adapter and stored, so encode
            // writes them back.
            if (tag != 2) {
               if (tag != 255) {
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  Object unknown = encoding.rawProtoAdapter().decode(reader);
                  builder.addUnknownField(tag, encoding, unknown);
               } else {
                  builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               }
            } else {
               // A repeated tag 2 replaces the earlier callback rather than merging with it.
               builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            }
         } else {
            // An observer id "ab" costs 4 bytes when encoded: one key byte, one length byte and
            // two bytes of text.
            builder.observerId = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncParamsX38fdfaa3c8cf8a54 params = (FuncParamsX38fdfaa3c8cf8a54)value;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, params.observer_id);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.callback);
      ByteString moltenCtx = params._molten_ctx;
      // Context is written only when set; its tag 255 key alone takes two bytes (255 << 3 | 2 =
      // 2042).
      if (moltenCtx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
      }

      writer.writeBytes(params.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncParamsX38fdfaa3c8cf8a54 params = (FuncParamsX38fdfaa3c8cf8a54)value;
      int observerIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, params.observer_id);
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
      ByteString moltenCtx = params._molten_ctx;
      // Each term matches one write in encode, with the unknown bytes counted last.
      return observerIdSize + callbackSize + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + params.unknownFields().size();
   }

   public ObserverParamsAdapter2(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       FuncParamsObserverBuilder2 builder = ((FuncParamsX38fdfaa3c8cf8a54) value).newBuilder();
       // Only unknown fields are dropped; observer id, callback and context are kept.
       builder.clearUnknownFields();
       return builder.build();
   }
}
