/*
 * Reads and writes PageStatusParams in protobuf wire format. Tag 1 carries the required
 * page_status enum, tag 255 carries the optional context bytes, and any other tag is kept as an
 * unknown field. decode gathers values into a FuncReturnPageStatusBuilder and checks the required
 * field itself before it constructs the message. encode and encodedSize walk the same fields in
 * the same order, so the computed size matches the bytes written.
 */
package app.proto.codec;

import axon.proto.PageStatusParams;
import axon.proto.PageStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class PageStatusParamsAdapter
   extends ProtoAdapter<PageStatusParams> {
   public PageStatusParamsAdapter(FieldEncoding encoding, Class<PageStatusParams> type) {
      super(encoding, type);
   }

   @Override
   public PageStatusParams decode(ProtoReader reader) throws IOException {
      FuncReturnPageStatusBuilder builder = new FuncReturnPageStatusBuilder();
      // The token from beginMessage must be handed back to endMessage once nextTag reports -1;
      // that call closes this message's bounds in the reader.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // The required check runs only after the whole message is read, so page_status may
            // appear anywhere in the input. If it repeats, the last value wins, because each read
            // overwrites the builder field.
            PageStatus pageStatus = builder.pageStatus;
            if (pageStatus != null) {
               return new PageStatusParams(builder.pageStatus, builder.moltenCtx, builder.buildUnknownFields());
            }

            throw Internal.missingRequiredFields(new Object[]{pageStatus, "page_status"});
         }

         if (tag != 1) {
            if (tag != 255) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               // An unknown tag is decoded with its own raw wire encoding and stored, so encode
               // can write it back unchanged.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               builder.moltenCtx = BYTES.decode(reader);
            }
         } else {
            try {
               builder.pageStatus = PageStatus.ADAPTER.decode(reader);
            } catch (EnumConstantNotFoundException e) {
               // Unrecognized enum values are kept as unknown varint fields.
               builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
            }
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, PageStatusParams value) throws IOException {
      PageStatus.ADAPTER.encodeWithTag(writer, 1, value.page_status);
      if (value._molten_ctx != null) {
         BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }

      writer.writeBytes(value.unknownFields());
   }

   @Override
   public int encodedSize(PageStatusParams value) {
      int pageStatusSize = PageStatus.ADAPTER.encodedSizeWithTag(1, value.page_status);
      int ctxSize;
      if (value._molten_ctx != null) {
         ctxSize = BYTES.encodedSizeWithTag(255, value._molten_ctx);
      } else {
         ctxSize = 0;
      }

      return pageStatusSize + ctxSize + value.unknownFields().size();
   }

   @Override
   public PageStatusParams redact(PageStatusParams value) {
       // Clearing unknown fields is the only change made before the message is rebuilt.
       FuncReturnPageStatusBuilder builder = value.newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
