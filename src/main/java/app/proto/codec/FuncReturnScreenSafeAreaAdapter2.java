/*
 * Wire adapter logic for FuncReturnSafeArea. decode reads a ScreenSafeAreaList at tag 1 and
 * optional bytes at tag 255 into FuncReturnSafeAreaBuilder, and returns a message only once tag 1
 * has been seen. encode writes the list through ScreenSafeAreaList.ADAPTER, then the bytes, then
 * the unknown fields, and encodedSize totals the same parts.
 */
package app.proto.codec;

import axon.proto.FuncReturnSafeArea;
import axon.proto.ScreenSafeAreaList;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for FuncReturnSafeArea. ret (tag 1) is required, and the tag-255 bytes are
 * optional.
 */
public final class FuncReturnScreenSafeAreaAdapter2 extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncReturnSafeAreaBuilder builder = new FuncReturnSafeAreaBuilder();
      // The token ties this message's bounds to the endMessage call made once nextTag returns -1.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // Validation waits until the whole message has been read; an absent tag 1 then throws
            // instead of returning.
            if (builder.ret == null) {
               throw Internal.missingRequiredFields(builder.ret, "ret");
            }

            return new FuncReturnSafeArea(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
         }

         switch (tag) {
            case 1:
               // The nested list is decoded by its own adapter; if tag 1 repeats, the later list
               // replaces the earlier one.
               builder.ret = ScreenSafeAreaList.ADAPTER.decode(reader);
               break;
            case 255:
               builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncReturnSafeArea origin = (FuncReturnSafeArea)value;
      // ret is written without a null check because every FuncReturnSafeArea returned by decode
      // has passed the required-field check.
      ScreenSafeAreaList.ADAPTER.encodeWithTag(writer, 1, origin.ret);
      if (origin._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, origin._molten_ctx);
      }

      writer.writeBytes(origin.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncReturnSafeArea origin = (FuncReturnSafeArea)value;
      int size = 0;
      // A nested message costs its key, a length varint and its own encoded size, so a 20-byte
      // list adds 22 bytes here.
      size += ScreenSafeAreaList.ADAPTER.encodedSizeWithTag(1, origin.ret);
      size += origin._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, origin._molten_ctx) : 0;
      return size + origin.unknownFields().size();
   }

   public FuncReturnScreenSafeAreaAdapter2(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       // The nested list is kept as is; only this message's unknown fields are cleared.
       FuncReturnSafeAreaBuilder builder = ((FuncReturnSafeArea) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
