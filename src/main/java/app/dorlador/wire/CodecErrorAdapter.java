/*
 * Encodes and decodes the codec error message with Wire. decode hands each field to the builder
 * and keeps unmatched tags, 255 included, as unknown fields. The required-field check is left to
 * CodecErrorBuilder.build(), which throws if code or message never arrived.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.DorlaDorCodecError;

/**
 * Wire codec for DorlaDorCodecError. Field 1 is the int64 code and field 2 is the message string.
 * Unlike the other messages here, it has no field 255.
 */
public final class CodecErrorAdapter extends ProtoAdapter {
  public CodecErrorAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    CodecErrorBuilder builder = new CodecErrorBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1: {
          // INT64 is a plain varint, so a code of 5 takes one byte after its one-byte key, while
          // any negative code takes ten.
          builder.code = ProtoAdapter.INT64.decode(protoReader);
          break;
        }
        case 2: {
          builder.message = ProtoAdapter.STRING.decode(protoReader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Storing the field rather than skipping it lets encode write it back after fields 1 and
          // 2.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
        }
      }
    }
    protoReader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    DorlaDorCodecError error = (DorlaDorCodecError) value;
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, error.code);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, error.message);
    protoWriter.writeBytes(error.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    DorlaDorCodecError error = (DorlaDorCodecError) value;
    // This sums the parts in a different order from encode, which does no harm because only the
    // total must equal the written length.
    return error.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(2, error.message) + ProtoAdapter.INT64.encodedSizeWithTag(1, error.code);
  }

  @Override
  public Object redact(Object value) {
    CodecErrorBuilder builder = ((DorlaDorCodecError) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
