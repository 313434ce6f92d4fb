/*
 * Converts a result with an optional return value (tag 1), an optional error (tag 2) and an
 * optional context byte string (tag 255) to and from protobuf wire format with Wire's
 * ProtoAdapter. The return and error messages are encoded by their own adapters. Each field is
 * written only when non-null, and encodedSize checks the same conditions so it matches encode.
 * decode fills an McpFuncResultBuilder and passes its fields straight to the result constructor.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.McpFuncResult;
import axon.proto.FuncReturnMcpServer;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncResultAdapter10 extends ProtoAdapter<McpFuncResult> {

   public FuncResultAdapter10(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public final int encodedSize(McpFuncResult value) {
      // ret and err are sized independently, so a value holding both counts both. Example: ret 12
      // bytes, err 8, context null, no unknowns gives 20.
      int size;
      if(value.ret != null) {
         size = FuncReturnMcpServer.ADAPTER.encodedSizeWithTag(1, value.ret);
      } else {
         size = 0;
      }

      if(value.err != null) {
         int errSize = FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
         size += errSize;
      }

      if(value._molten_ctx != null) {
         int ctxSize = ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
         size += ctxSize;
      }

      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final McpFuncResult decode(ProtoReader reader) throws IOException {
      McpFuncResultBuilder builder = new McpFuncResultBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            // The constructor takes ret, err, context and unknown fields in this order. Nothing
            // here rejects a message that has both ret and err, or neither.
            McpFuncResult result = new McpFuncResult(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
            return result;
         }

         switch(tag) {
         case 1:
            FuncReturnMcpServer ret = FuncReturnMcpServer.ADAPTER.decode(reader);
            builder.ret = ret;
            break;
         case 2:
            FuncErrorXeced0ab617acf7e1 err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
            builder.err = err;
            break;
         default:
            // Only tags other than 1, 2 and 255 are kept as unknown. A repeated tag overwrites the
            // earlier value instead of merging with it.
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
   public final void encode(ProtoWriter writer, McpFuncResult value) throws IOException {
      if(value.ret != null) {
         FuncReturnMcpServer.ADAPTER.encodeWithTag(writer, 1, value.ret);
      }

      if(value.err != null) {
         FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
      }

      if(value._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      // Unknown fields are appended raw after the known ones.
      writer.writeBytes(value.unknownFields());
   }

   @Override
   public McpFuncResult redact(McpFuncResult value) {
       McpFuncResultBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
