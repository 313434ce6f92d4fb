/*
 * Converts FileConversionParams to and from protobuf bytes with the Wire runtime. decode fills a
 * FileConversionParamsBuilder tag by tag until the reader reports -1, then builds the message. Any
 * other tag is kept as an unknown field with the encoding peeked from the stream. encode writes
 * tags 1, 2 and an optional 255, then the saved unknown bytes. encodedSize adds up the same
 * pieces.
 */
package app.proto.codec;

import axon.proto.FileConversionParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FileConversionParams: input and output path strings at tags 1 and 2, plus an
 * optional byte field at tag 255.
 */
public final class FileParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FileConversionParamsBuilder builder = new FileConversionParamsBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // Each known tag assigns its builder field, so a repeated tag keeps its last value.
      switch (nextTag) {
        case -1:
          protoReader.endMessage(pos);
          return builder.build();
        case 1:
          builder.inputPath = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 2:
          builder.outputPath = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          break;
        // The field encoding must be peeked before decoding, because the raw adapter it picks
        // consumes exactly that field's bytes.
        default:
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FileConversionParams fileConversionParams = (FileConversionParams) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, fileConversionParams.input_path);
    protoAdapter.encodeWithTag(protoWriter, 2, fileConversionParams.output_path);
    ByteString byteString = fileConversionParams._molten_ctx;
    // The null check must match the one in encodedSize, or the declared size differs from the
    // bytes written.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(fileConversionParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FileConversionParams fileConversionParams = (FileConversionParams) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, fileConversionParams.output_path) + protoAdapter.encodedSizeWithTag(1, fileConversionParams.input_path);
    ByteString byteString = fileConversionParams._molten_ctx;
    // Tag 255 needs a two-byte key, because (255 << 3) | 2 = 2042. A 10-byte value therefore
    // counts 2 + 1 length byte + 10 = 13.
    return fileConversionParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public FileParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    FileConversionParamsBuilder builder = ((FileConversionParams) value).newBuilder();
    // Only unknown fields are cleared. Both path strings and tag 255 are copied as they are.
    builder.clearUnknownFields();
    return builder.build();
  }
}
