/*
 * Translates FuncReturnShareInfo to and from protobuf wire format. decode fills
 * FuncReturnShareInfoBuilder from tags 1 and 255, keeps any other tag as an unknown field, and
 * throws if the ShareInfoResponse never arrived. encode and encodedSize cover the same fields in
 * the same order, so Wire's length prefixes agree with the written bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnShareInfo;
import axon.proto.ShareInfoResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for FuncReturnShareInfo. ret (tag 1, ShareInfoResponse) is required, and
 * the tag-255 bytes are optional.
 */
public final class FuncReturnShareInfoAdapter extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncReturnShareInfoBuilder builder = new FuncReturnShareInfoBuilder();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            // The reader finishes this message before the presence check, so an error is raised
            // only after all fields have been read.
            reader.endMessage(token);
            if (builder.ret == null) {
               throw Internal.missingRequiredFields(builder.ret, "ret");
            }

            return new FuncReturnShareInfo(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
         }

         switch (tag) {
            case 1:
               // ShareInfoResponse.ADAPTER reads the nested length-delimited message; a second tag
               // 1 replaces the first.
               builder.ret = ShareInfoResponse.ADAPTER.decode(reader);
               break;
            case 255:
               builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               break;
            default:
               // Tags other than 1 and 255 are decoded by their raw wire type and stored for
               // re-encoding.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncReturnShareInfo origin = (FuncReturnShareInfo)value;
      // Written unconditionally; decode never produces a FuncReturnShareInfo without ret.
      ShareInfoResponse.ADAPTER.encodeWithTag(writer, 1, origin.ret);
      if (origin._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, origin._molten_ctx);
      }

      writer.writeBytes(origin.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncReturnShareInfo origin = (FuncReturnShareInfo)value;
      int size = 0;
      size += ShareInfoResponse.ADAPTER.encodedSizeWithTag(1, origin.ret);
      // The tag-255 term is 0 when _molten_ctx is null and at least 3 bytes otherwise: 2 key bytes
      // and a length byte, even for an empty ByteString.
      size += origin._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, origin._molten_ctx) : 0;
      return size + origin.unknownFields().size();
   }

   public FuncReturnShareInfoAdapter(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       // Only unknown fields are cleared here; the nested ShareInfoResponse is not passed through
       // its own redact.
       FuncReturnShareInfoBuilder builder = ((FuncReturnShareInfo) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
