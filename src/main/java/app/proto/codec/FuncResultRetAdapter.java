/*
 * Converts a result carrying optional profile activities (tag 1), an optional error (tag 2) and an
 * optional context byte string (tag 255) to and from protobuf wire format with Wire's
 * ProtoAdapter. encode and encodedSize share the same null checks and field order, so the computed
 * size equals the bytes written. decode fills a FuncResultRetErrBuilder and constructs the result
 * from it. Unknown tags are kept and written back out.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX7f2aa106f3d4034b;
import axon.proto.FuncReturnProfileActivities;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultRetAdapter extends ProtoAdapter<FuncResultX7f2aa106f3d4034b> {

   public FuncResultRetAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final int encodedSize(FuncResultX7f2aa106f3d4034b value) {
      // All three counters start at 0, and size collects only the fields that are present.
      // Example: ret 40 bytes, err 6, context null, no unknowns gives 40 + 6 = 46.
      int ctxSize = 0;
      int size = ctxSize;
      int errSize = ctxSize;
      if(value.ret != null) {
         int retSize = FuncReturnProfileActivities.ADAPTER.encodedSizeWithTag(1, value.ret);
         // ctxSize is still 0 at this point, so this sets size to the return value's size.
         size = ctxSize + retSize;
      }

      if(value.err != null) {
         errSize = FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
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
   public final FuncResultX7f2aa106f3d4034b decode(ProtoReader reader) throws IOException {
      FuncResultRetErrBuilder builder = new FuncResultRetErrBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            // The constructor order is ret, err, context, unknown fields; nothing stops a result
            // that has both ret and err.
            FuncResultX7f2aa106f3d4034b result = new FuncResultX7f2aa106f3d4034b(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
            return result;
         }

         switch(tag) {
         case 1:
            FuncReturnProfileActivities ret = FuncReturnProfileActivities.ADAPTER.decode(reader);
            builder.ret = ret;
            break;
         case 2:
            FuncErrorXeced0ab617acf7e1 err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
            builder.err = err;
            break;
         default:
            // Only tags other than 1, 2 and 255 become unknown fields. A repeated tag overwrites
            // the earlier value.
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
   public final void encode(ProtoWriter writer, FuncResultX7f2aa106f3d4034b value) throws IOException {
      if(value.ret != null) {
         FuncReturnProfileActivities.ADAPTER.encodeWithTag(writer, 1, value.ret);
      }

      if(value.err != null) {
         FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
      }

      if(value._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      // Unknown field bytes are appended after all known fields.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public FuncResultX7f2aa106f3d4034b redact(FuncResultX7f2aa106f3d4034b value) {
       FuncResultRetErrBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
