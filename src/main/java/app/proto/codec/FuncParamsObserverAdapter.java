/*
 * Reads and writes the protobuf wire form of FuncParamsXefb2f51696d02073: an observer id string at
 * tag 1, a nested MoltenFfiInstanceMsg callback at tag 2 and optional molten context bytes at tag
 * 255. decode collects fields into an ObserverParamsBuilder2 and lets that builder's build produce
 * the message. encode and encodedSize follow the same field order and null rules so the size Wire
 * computes matches the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncParamsXefb2f51696d02073;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsObserverAdapter extends ProtoAdapter {
   public FuncParamsObserverAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      ObserverParamsBuilder2 builder = new ObserverParamsBuilder2();
      long token = reader.beginMessage();

      while(true) {
         while(true) {
            int tag = reader.nextTag();
            // The filled builder goes to its own build, so any required-field rule for observer_id
            // or callback is applied there, not in this loop.
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            FieldEncoding encoding;
            if (tag != 1) {
               if (tag != 2) {
                  if (tag != 255) {
                     encoding = reader.peekFieldEncoding();
                     // Any other tag is kept as an unknown field with its peeked encoding, so a
                     // round trip through encode preserves it.
                     builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                  } else {
                     builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                  }
               } else {
                  // The callback is decoded as a nested message through its own adapter. If tag 2
                  // appears again, the later value replaces the earlier one instead of merging
                  // with it.
                  builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
               }
            } else {
               builder.observerId = ProtoAdapter.STRING.decode(reader);
            }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncParamsXefb2f51696d02073 params = (FuncParamsXefb2f51696d02073)value;
      // Tags 1 and 2 are written without a null check, and only tag 255 is skipped when null;
      // encodedSize makes the same choice for each tag.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, params.observer_id);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.callback);
      ByteString ctx = params._molten_ctx;
      if (ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
      }

      writer.writeBytes(params.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncParamsXefb2f51696d02073 params = (FuncParamsXefb2f51696d02073)value;
      int observerIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, params.observer_id);
      // Example: observer id "ab" costs 1 key byte, 1 length byte and 2 data bytes, which is 4. A
      // callback whose body is 5 bytes costs 1 + 1 + 5 = 7. A 3-byte context costs 2 key bytes + 1
      // + 3 = 6. The total is 17 plus any unknown bytes.
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
      ByteString ctx = params._molten_ctx;
      int ctxSize;
      if (ctx != null) {
         ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
      } else {
         ctxSize = 0;
      }

      return params.unknownFields().size() + (observerIdSize + callbackSize + ctxSize);
   }

   @Override
   public Object redact(Object value) {
       // Only this message's unknown fields are cleared here, and the callback is handed back
       // through the builder as it stands.
       ObserverParamsBuilder2 builder = ((FuncParamsXefb2f51696d02073) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
