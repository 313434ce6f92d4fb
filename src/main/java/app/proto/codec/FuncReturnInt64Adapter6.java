/*
 * Converts FuncReturnLong6 to and from protobuf wire format with Wire. decode gathers an int64 at
 * tag 1 and bytes at tag 255 into FuncReturnLongBuilder6, and refuses to finish if tag 1 never
 * arrived. encode writes the int64, then the bytes if present, then the unknown bytes, and
 * encodedSize adds up the same pieces.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong6;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for FuncReturnLong6. ret (tag 1) is required, and the tag-255 bytes are
 * optional.
 */
public final class FuncReturnInt64Adapter6 extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncReturnLongBuilder6 builder = new FuncReturnLongBuilder6();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // The check runs after endMessage, so the whole message is consumed before an absent
            // tag 1 raises the missing-required-field exception that Internal builds.
            if (builder.ret == null) {
               throw Internal.missingRequiredFields(builder.ret, "ret");
            }

            return new FuncReturnLong6(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
         }

         switch (tag) {
            case 1:
               // INT64 is a plain varint: 300 takes 2 bytes, and any negative value takes 10.
               builder.ret = ProtoAdapter.INT64.decode(reader);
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
      FuncReturnLong6 origin = (FuncReturnLong6)value;
      // ret is written unconditionally; a decoded FuncReturnLong6 always has it, since decode
      // throws otherwise.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, origin.ret);
      if (origin._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, origin._molten_ctx);
      }

      writer.writeBytes(origin.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncReturnLong6 origin = (FuncReturnLong6)value;
      int size = 0;
      // Example: ret 300 with no context gives 1 key byte plus 2 value bytes, 3 bytes before
      // unknown fields.
      size += ProtoAdapter.INT64.encodedSizeWithTag(1, origin.ret);
      size += origin._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, origin._molten_ctx) : 0;
      return size + origin.unknownFields().size();
   }

   public FuncReturnInt64Adapter6(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       // Only unknown fields are removed; ret and _molten_ctx remain.
       FuncReturnLongBuilder6 builder = ((FuncReturnLong6) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
