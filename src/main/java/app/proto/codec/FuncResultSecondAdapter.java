/*
 * Converts FuncResultXb1e855a3b75a40d0 between objects and protobuf bytes: tag 1 holds a
 * FuncReturnListGatewayMessages, tag 2 a FuncErrorX0bf8b5c665c57f35 and tag 255 raw bytes, all
 * optional. decode accumulates into FuncResultDefaultBuilder and constructs the result from its
 * fields at the end of the message. encode writes the non-null fields in tag order, then the
 * unknown bytes. encodedSize mirrors encode so that nested length prefixes come out right.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXb1e855a3b75a40d0;
import axon.proto.FuncReturnListGatewayMessages;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultSecondAdapter extends ProtoAdapter {
   @Override
   public Object decode(ProtoReader reader) throws IOException {
      FuncResultDefaultBuilder builder = new FuncResultDefaultBuilder();
      // Must be matched by the endMessage call below once nextTag signals the end with -1.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // Neither ret nor err is required, so an empty message decodes to a result with both
            // null.
            return new FuncResultXb1e855a3b75a40d0(builder.ret, builder.err, builder.moltenCtx, builder.buildUnknownFields());
         }

         switch (tag) {
            case 1:
               builder.ret = FuncReturnListGatewayMessages.ADAPTER.decode(reader);
               break;
            case 2:
               // A repeated tag overwrites the earlier value; the last one read is kept.
               builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader);
               break;
            case 255:
               builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
               break;
            default:
               // Unrecognised fields are preserved with their wire type so encode can emit them
               // again.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   @Override
   public void encode(ProtoWriter writer, Object value) throws IOException {
      FuncResultXb1e855a3b75a40d0 fr = (FuncResultXb1e855a3b75a40d0)value;
      // The explicit null checks mean absent parts add no bytes; both ret and err are written when
      // both are set.
      if (fr.ret != null) {
         FuncReturnListGatewayMessages.ADAPTER.encodeWithTag(writer, 1, fr.ret);
      }

      if (fr.err != null) {
         FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, fr.err);
      }

      if (fr._molten_ctx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, fr._molten_ctx);
      }

      writer.writeBytes(fr.unknownFields());
   }

   @Override
   public int encodedSize(Object value) {
      FuncResultXb1e855a3b75a40d0 fr = (FuncResultXb1e855a3b75a40d0)value;
      int size = 0;
      size += fr.ret != null ? FuncReturnListGatewayMessages.ADAPTER.encodedSizeWithTag(1, fr.ret) : 0;
      size += fr.err != null ? FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, fr.err) : 0;
      // With _molten_ctx null this term is 0; a 200-byte context costs 2 key bytes, 2 length bytes
      // and 200 data bytes, 204 in all.
      size += fr._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, fr._molten_ctx) : 0;
      return size + fr.unknownFields().size();
   }

   public FuncResultSecondAdapter(FieldEncoding fieldEncoding, Class type) {
      super(fieldEncoding, type);
   }

   @Override
   public Object redact(Object value) {
       // The copy keeps ret, err and _molten_ctx as newBuilder supplies them and drops the unknown
       // fields.
       FuncResultDefaultBuilder builder = ((FuncResultXb1e855a3b75a40d0) value).newBuilder();
       builder.clearUnknownFields();
       return builder.build();
   }
}
