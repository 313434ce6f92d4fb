/*
 * Converts FuncReturnX0bab669ae332ddd3 messages to and from protobuf bytes: field 1 carries the
 * required app-creation response, field 255 optional context bytes, and every other field is kept
 * as unknown data so it survives a decode and re-encode. decode fills the message's builder tag by
 * tag and checks field 1 only at the end, encode writes fields in tag order followed by the
 * unknown bytes, and encodedSize must add up exactly what encode writes.
 */
package app.proto.codec;

import axon.proto.CreateFeishuAppResponse;
import axon.proto.FuncReturnX0bab669ae332ddd3;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CreateFeishuAppReturnAdapter extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      CreateFeishuAppFuncReturnBuilder builder = new CreateFeishuAppFuncReturnBuilder();
      // The token must go back to endMessage once nextTag reports the end of this message.
      long token = reader.beginMessage();

      while(true) {
         // nextTag returns -1 when this message's bytes are used up, which is the only way out of
         // the loop.
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            CreateFeishuAppResponse ret = builder.ret;
            // The required check runs only after the whole message has been read, so a missing
            // field 1 fails after the input is consumed.
            if (ret == null) {
               throw Internal.missingRequiredFields(ret, "ret");
            }

            return new FuncReturnX0bab669ae332ddd3(builder.ret, builder._molten_ctx, builder.buildUnknownFields());
         }

         if (tag != 1) {
            if (tag != 255) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               ProtoAdapter rawAdapter = fieldEncoding.rawProtoAdapter();
               // Unrecognised tags are decoded with the raw adapter for their wire encoding and
               // stored, so encode writes them back out.
               builder.addUnknownField(tag, fieldEncoding, rawAdapter.decode(reader));
            } else {
               // tag 255 carries the molten context
               builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
            }
         } else {
            // If field 1 appears more than once, the last value replaces the earlier ones.
            builder.ret = CreateFeishuAppResponse.ADAPTER.decode(reader);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncReturnX0bab669ae332ddd3 body = (FuncReturnX0bab669ae332ddd3)value;
      CreateFeishuAppResponse.ADAPTER.encodeWithTag(writer, 1, body.ret);
      ByteString moltenCtx = body._molten_ctx;
      if (moltenCtx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
      }

      writer.writeBytes(body.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncReturnX0bab669ae332ddd3 body = (FuncReturnX0bab669ae332ddd3)value;
      int size = CreateFeishuAppResponse.ADAPTER.encodedSizeWithTag(1, body.ret);
      ByteString moltenCtx = body._molten_ctx;
      // Must mirror encode; a 10-byte context at tag 255 adds 13: a 2-byte key (255 shifted left
      // by 3, plus length-delimited type 2, is 2042), 1 length byte and 10 data bytes.
      size = size + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0);

      return body.unknownFields().size() + size;
   }

   public CreateFeishuAppReturnAdapter(FieldEncoding fieldEncoding, Class messageType) {
      super(fieldEncoding, messageType);
   }

   @Override
   public Object redact(Object value) {
       // Only the unknown fields are dropped; the response and the context bytes are kept as they
       // are.
       CreateFeishuAppFuncReturnBuilder builder = ((FuncReturnX0bab669ae332ddd3) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
