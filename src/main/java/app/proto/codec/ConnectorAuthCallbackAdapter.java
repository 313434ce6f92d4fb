/*
 * Converts FuncParamsConnectorAuth values to and from protobuf wire bytes through Wire's
 * ProtoAdapter hooks. decode fills a FuncParamsConnectorAuthBuilder tag by tag and builds it when
 * the reader reports the end of the message. encode writes the known fields in tag order and then
 * the retained unknown bytes. encodedSize must add up exactly the same pieces, because a parent
 * message writes this length as a prefix before calling encode. redact rebuilds the value through
 * newBuilder.
 */
package app.proto.codec;

import axon.proto.FuncParamsConnectorAuth;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.ThirdPartyConnectorKey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsConnectorAuth: connector (1), auth code (2), callback (3) and
 * optional molten context bytes (255). Unknown tags are kept and written back on encode.
 */
public final class ConnectorAuthCallbackAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncParamsConnectorAuthBuilder builder = new FuncParamsConnectorAuthBuilder();
      // The token from beginMessage must be handed back to endMessage once tag -1 arrives, closing
      // this message's bounds before the builder runs.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         // Singular fields keep the last value read: if tag 2 arrives twice, the second string
         // replaces the first.
         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 255) {
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     // Decoding with the encoding's own raw adapter consumes the field and also
                     // keeps its value, so encode can write it back unchanged.
                     Object unknown = encoding.rawProtoAdapter().decode(reader);
                     builder.addUnknownField(tag, encoding, unknown);
                  } else {
                     builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                  }
               } else {
                  builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
               }
            } else {
               builder.authCode = ProtoAdapter.STRING.decode(reader);
            }
         } else {
            // When the number has no matching constant, connector stays unset; for example a value
            // of 42 is stored as an unknown varint under tag 1 and is re-emitted after the known
            // fields on encode.
            try {
               builder.connector = ThirdPartyConnectorKey.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
               // Unrecognised enum values are kept as unknown varint fields.
               builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
            }
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncParamsConnectorAuth params = (FuncParamsConnectorAuth)value;
      ThirdPartyConnectorKey.ADAPTER.encodeWithTag(writer, 1, params.connector);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, params.auth_code);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, params.callback);
      ByteString moltenCtx = params._molten_ctx;
      // Tag 255 is written only when context bytes exist. Its key (255 << 3 | 2 = 2042) takes two
      // varint bytes, so 10 bytes of context cost 2 + 1 + 10 = 13 bytes.
      if (moltenCtx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
      }

      writer.writeBytes(params.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncParamsConnectorAuth params = (FuncParamsConnectorAuth)value;
      int size = ThirdPartyConnectorKey.ADAPTER.encodedSizeWithTag(1, params.connector);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, params.auth_code);
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, params.callback);
      ByteString moltenCtx = params._molten_ctx;
      // unknownFields().size() is the byte length that encode appends last, which keeps this total
      // equal to what encode emits.
      return size + callbackSize + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + params.unknownFields().size();
   }

   public ConnectorAuthCallbackAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       FuncParamsConnectorAuthBuilder builder = ((FuncParamsConnectorAuth) value).newBuilder();
       // Only unknown fields are dropped; connector, auth code, callback and context are carried
       // over through the builder.
       builder.clearUnknownFields();
       return builder.build();
   }
}
