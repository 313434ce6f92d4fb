/*
 * Encodes and decodes FuncParamsX2f29747d41989e96 for Wire: a file path string (1), a user id
 * string (2), a MoltenFfiInstanceMsg callback (3) and optional context bytes (255). decode fills a
 * FuncParamsFilePathBuilder until the reader reports the end and then builds the value. encode
 * writes the fields in tag order followed by the retained unknown bytes, and encodedSize must
 * total exactly the same bytes so enclosing messages get a correct length prefix.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2f29747d41989e96;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FilePathUserParamsAdapter extends ProtoAdapter {
   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      FuncParamsFilePathBuilder builder = new FuncParamsFilePathBuilder();
      // The token must go back to endMessage when nextTag returns -1; that call closes the message
      // before build runs.
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         // Singular fields keep the last value read, so a repeated tag 2 leaves only the second
         // user id.
         if (tag != 1) {
            if (tag == 2) {
               builder.userId = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 3) {
               builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag != 255) {
               // Unrecognised tags are decoded with the adapter for their wire encoding and kept,
               // so newer fields survive a decode and encode round trip.
               FieldEncoding encoding = reader.peekFieldEncoding();
               Object unknown = encoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, encoding, unknown);
            } else {
               builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
         } else {
            builder.filePath = ProtoAdapter.STRING.decode(reader);
         }
      }
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) throws IOException {
      FuncParamsX2f29747d41989e96 params = (FuncParamsX2f29747d41989e96)value;
      // A single STRING adapter serves both string fields, which differ only in tag number.
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      stringAdapter.encodeWithTag(writer, 1, params.file_path);
      stringAdapter.encodeWithTag(writer, 2, params.user_id);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, params.callback);
      ByteString moltenCtx = params._molten_ctx;
      if (moltenCtx != null) {
         ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
      }

      writer.writeBytes(params.unknownFields());
   }

   @Override
   public final int encodedSize(Object value) {
      FuncParamsX2f29747d41989e96 params = (FuncParamsX2f29747d41989e96)value;
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      // A file path of "a/b" costs 5 bytes: one key byte for tag 1, one length byte and three
      // bytes of text.
      int size = stringAdapter.encodedSizeWithTag(1, params.file_path);
      size += stringAdapter.encodedSizeWithTag(2, params.user_id);
      int callbackSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, params.callback);
      ByteString moltenCtx = params._molten_ctx;
      // The context term is zero when no bytes are set, mirroring the null check in encode; the
      // unknown bytes are counted last, as they are written.
      return size + callbackSize + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0) + params.unknownFields().size();
   }

   public FilePathUserParamsAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }

   @Override
   public Object redact(Object value) {
       FuncParamsFilePathBuilder builder = ((FuncParamsX2f29747d41989e96) value).newBuilder();
       // Redaction here only strips unknown fields; path, user id, callback and context stay.
       builder.clearUnknownFields();
       return builder.build();
   }
}
