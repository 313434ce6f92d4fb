/*
 * Each field is written only when it is non-null, and decode does no required check. An input with
 * no known tags therefore decodes to a FuncResultErrOnly with err and context both null, and such
 * a value encodes to nothing but its unknown-field bytes. FuncErrorResultBuilder2 serves only as a
 * scratch holder during decode and as the path for redact.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultErrOnly;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncResultErrOnly. Field 1 is an optional error and field 255 the optional
 * molten context.
 */
public final class FuncResultErrAdapter extends ProtoAdapter {
   public FuncResultErrAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncErrorResultBuilder2 builder = new FuncErrorResultBuilder2();
      long token = reader.beginMessage();

      while(true) {
         while(true) {
            int tag = reader.nextTag();
            // The message is constructed directly rather than through the builder's build, so no
            // field is validated on the way in.
            if (tag == -1) {
               reader.endMessage(token);
               return new FuncResultErrOnly(builder.err, builder.moltenCtx, builder.buildUnknownFields());
            }

            FieldEncoding encoding;
            if (tag != 1) {
               if (tag != 255) {
                  encoding = reader.peekFieldEncoding();
                  builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               } else {
                  builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               }
            } else {
               // The error is decoded as a nested message, and a repeated tag 1 replaces the
               // earlier value.
               builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
            }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncResultErrOnly result = (FuncResultErrOnly)value;
      FuncErrorXeced0ab617acf7e1 err = result.err;
      // A null error writes no bytes at all. encodedSize below uses the same null test so the two
      // stay in step.
      if (err != null) {
         FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 1, err);
      }

      ByteString ctx = result._molten_ctx;
      if (ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
      }

      writer.writeBytes(result.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncResultErrOnly result = (FuncResultErrOnly)value;
      FuncErrorXeced0ab617acf7e1 err = result.err;
      int errSize;
      if (err != null) {
         errSize = FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(1, err);
      } else {
         errSize = 0;
      }

      ByteString ctx = result._molten_ctx;
      int ctxSize;
      if (ctx != null) {
         ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
      } else {
         ctxSize = 0;
      }

      // Example: with err null and a 4-byte context, the size is 0 + (2 key bytes for tag 255 + 1
      // length byte + 4) = 7, plus any unknown bytes.
      return result.unknownFields().size() + (errSize + ctxSize);
   }

   @Override
   public Object redact(Object value) {
       // Only the outer message's unknown fields are cleared, and this method passes the nested
       // err back unchanged.
       FuncErrorResultBuilder2 builder = ((FuncResultErrOnly) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
