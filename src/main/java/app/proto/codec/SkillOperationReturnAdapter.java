/*
 * Encodes and decodes FuncReturnSkillOperation messages, where tag 1 holds a required
 * SkillOperationResponse and tag 255 holds optional context bytes. Decode gathers fields in a
 * SkillOperationReturnBuilder and returns a message only if ret was read. Encode and encodedSize
 * handle ret without a null test, relying on that rule, and treat the context as optional.
 */
package app.proto.codec;

import axon.proto.FuncReturnSkillOperation;
import axon.proto.SkillOperationResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class SkillOperationReturnAdapter extends ProtoAdapter {
   public SkillOperationReturnAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object decode(ProtoReader reader) throws IOException {
      SkillOperationReturnBuilder builder = new SkillOperationReturnBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // Input without tag 1 fails here, after endMessage, so the whole message has already
            // been consumed when the exception is thrown.
            if (builder.ret != null) {
               return new FuncReturnSkillOperation(
                  builder.ret, builder.moltenCtx, builder.buildUnknownFields()
               );
            }

            // "ret" is a required field
            throw Internal.missingRequiredFields(builder.ret, "ret");
         }

         if (tag != 1) {
            if (tag != 255) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(
                  tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader)
               );
            } else {
               builder.moltenCtx = BYTES.decode(reader);
            }
         } else {
            builder.ret = SkillOperationResponse.ADAPTER
               .decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncReturnSkillOperation funcReturn = (FuncReturnSkillOperation) value;
      // ret is written unconditionally; the decode path never yields a value without it.
      SkillOperationResponse.ADAPTER.encodeWithTag(writer, 1, funcReturn.ret);
      if (funcReturn._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, funcReturn._molten_ctx);
      }

      writer.writeBytes(funcReturn.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncReturnSkillOperation funcReturn = (FuncReturnSkillOperation) value;
      // Kept in step with encode: the ret size is always counted, the context only when present,
      // and then the unknown bytes.
      int retSize = SkillOperationResponse.ADAPTER.encodedSizeWithTag(1, funcReturn.ret);
      int ctxSize;
      if (funcReturn._molten_ctx != null) {
         ctxSize = BYTES.encodedSizeWithTag(255, funcReturn._molten_ctx);
      } else {
         ctxSize = 0;
      }

      return retSize + ctxSize + funcReturn.unknownFields().size();
   }

   @Override
   public Object redact(Object value) {
       // Unknown fields are cleared; ret and the context bytes are kept.
       SkillOperationReturnBuilder builder = ((FuncReturnSkillOperation) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
