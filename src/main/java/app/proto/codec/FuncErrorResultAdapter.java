/*
 * Converts a result message carrying an optional error (tag 1) and an optional context byte string
 * (tag 255) to and from protobuf wire format with Wire's ProtoAdapter. encode writes each field
 * only when it is non-null, and encodedSize applies the same null checks, so the size always
 * matches the bytes written. decode fills a FuncErrorResultBuilder and builds the result directly
 * from the builder's fields and its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX3d9df8717ceadcde;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncErrorResultAdapter extends ProtoAdapter<FuncResultX3d9df8717ceadcde> {

   public FuncErrorResultAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final int encodedSize(FuncResultX3d9df8717ceadcde value) {
      // Worked case: with err null, context set and no unknown fields, the size is just the
      // tag-255 bytes entry. Its key, (255 << 3) | 2 = 2042, takes two varint bytes, plus the
      // length prefix, plus the data.
      int size;
      if(value.err != null) {
         size = FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(1, value.err);
      } else {
         size = 0;
      }

      if(value._molten_ctx != null) {
         int ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
         size += ctxSize;
      }

      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final FuncResultX3d9df8717ceadcde decode(ProtoReader reader) throws IOException {
      FuncErrorResultBuilder builder = new FuncErrorResultBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            // Builds the result through the constructor in the order err, context, unknown fields,
            // rather than calling builder.build().
            FuncResultX3d9df8717ceadcde result = new FuncResultX3d9df8717ceadcde(builder.err, builder.moltenCtx, builder.buildUnknownFields());
            return result;
         }

         switch(tag) {
         case 1:
            FuncErrorX0bf8b5c665c57f35 err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader);
            builder.err = err;
            break;
         default:
            // Tag 255 is handled inside default, so only tags other than 1 and 255 become unknown
            // fields. If a tag repeats, the later value overwrites the earlier one.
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
   public final void encode(ProtoWriter writer, FuncResultX3d9df8717ceadcde value) throws IOException {
      if(value.err != null) {
         FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 1, value.err);
      }

      if(value._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      // Unknown fields kept from decoding are written after the known fields.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public FuncResultX3d9df8717ceadcde redact(FuncResultX3d9df8717ceadcde value) {
       FuncErrorResultBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
