/*
 * Converts a result with an optional return value (tag 1), an optional error (tag 2) and an
 * optional context byte string (tag 255) to and from protobuf wire format with Wire's
 * ProtoAdapter. encode writes ret, then err, then the context, each only when non-null, and
 * finally any kept unknown bytes. encodedSize follows the same checks so the total matches what is
 * written. decode fills a FuncResultRetErrBuilderB and builds the result from its fields through
 * the constructor.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultXa6475f4521f9cf4e;
import axon.proto.FuncReturnX19c425f7a229f50c;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAltAdapter extends ProtoAdapter<FuncResultXa6475f4521f9cf4e> {

   public FuncResultAltAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final int encodedSize(FuncResultXa6475f4521f9cf4e value) {
      // ctxSize, size and errSize all start at 0. size is the running total, while the other two
      // hold a field's size only when its branch runs. Example: ret 10 bytes, err and context
      // null, no unknown fields gives 0 + 10 = 10.
      int ctxSize = 0;
      int size = ctxSize;
      int errSize = ctxSize;
      if(value.ret != null) {
         int retSize = FuncReturnX19c425f7a229f50c.ADAPTER.encodedSizeWithTag(1, value.ret);
         // Since ctxSize is still 0 here, this simply sets size to the return value's size.
         size = ctxSize + retSize;
      }

      if(value.err != null) {
         errSize = FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodedSizeWithTag(2, value.err);
         size += errSize;
      }

      if(value._molten_ctx != null) {
         ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
         size += ctxSize;
      }

      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final FuncResultXa6475f4521f9cf4e decode(ProtoReader reader) throws IOException {
      FuncResultRetErrBuilderB builder = new FuncResultRetErrBuilderB();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            // Arguments go in the order ret, err, context, unknown fields; both ret and err may be
            // set or both null.
            FuncResultXa6475f4521f9cf4e result = new FuncResultXa6475f4521f9cf4e(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
            return result;
         }

         switch(tag) {
         case 1:
            FuncReturnX19c425f7a229f50c ret = FuncReturnX19c425f7a229f50c.ADAPTER.decode(reader);
            builder.ret = ret;
            break;
         case 2:
            FuncErrorX1ff2c8cebe4681d8 err = FuncErrorX1ff2c8cebe4681d8.ADAPTER.decode(reader);
            builder.err = err;
            break;
         default:
            // Tag 255 is caught in default; any other unrecognised tag is kept with its wire
            // encoding. A repeated known tag replaces the earlier value.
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
   public final void encode(ProtoWriter writer, FuncResultXa6475f4521f9cf4e value) throws IOException {
      if(value.ret != null) {
         FuncReturnX19c425f7a229f50c.ADAPTER.encodeWithTag(writer, 1, value.ret);
      }

      if(value.err != null) {
         FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodeWithTag(writer, 2, value.err);
      }

      if(value._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      // Kept unknown fields are written last so they survive a decode and encode round trip.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public FuncResultXa6475f4521f9cf4e redact(FuncResultXa6475f4521f9cf4e value) {
       FuncResultRetErrBuilderB builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
