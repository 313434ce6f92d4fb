/*
 * Reads and writes the protobuf wire form of FuncParamsXf1672a73e1398765: a required file_path
 * string at tag 1, optional context bytes at tag 255, and preserved unknown fields. decode fills a
 * FilePathBuilder2 tag by tag and validates file_path only once the message ends; encode writes
 * fields in tag order and then the raw unknown bytes, and encodedSize must count exactly those
 * bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf1672a73e1398765;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FilePathParamsAdapter3 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FilePathBuilder2 builder = new FilePathBuilder2();
    // The token from beginMessage is handed back to endMessage when nextTag reports -1, closing
    // this message's bounds.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // Unrecognised tags are decoded with the raw adapter for their wire encoding and
            // stored in the builder, so encode can write them back unchanged.
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            // tag 255 carries the molten call context
            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          // A repeated tag 1 overwrites the earlier value, so the last file_path on the wire wins.
          builder.file_path = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        String str = builder.file_path;
        if (str != null) {
          return new FuncParamsXf1672a73e1398765(builder.file_path, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "file_path");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsXf1672a73e1398765 func_Params_browser_Close = (FuncParamsXf1672a73e1398765) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, func_Params_browser_Close.file_path);
    ByteString byteString = func_Params_browser_Close._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(func_Params_browser_Close.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncParamsXf1672a73e1398765 func_Params_browser_Close = (FuncParamsXf1672a73e1398765) obj;
    // Must agree byte for byte with encode: for file_path "abc" this is 1 key byte + 1 length byte
    // + 3 = 5, and tag 255 costs 2 key bytes because its key 2042 needs a two-byte varint.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, func_Params_browser_Close.file_path);
    ByteString byteString = func_Params_browser_Close._molten_ctx;
    return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + func_Params_browser_Close.unknownFields().size();
  }

  public FilePathParamsAdapter3(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    FilePathBuilder2 builder = ((FuncParamsXf1672a73e1398765) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
