/*
 * decode feeds each tag to a FuncParamsFilesBuilder and lets that builder's build() produce the
 * message, so any required-field rule lives there. encode writes opus_file, wav_file, the context
 * when non-null, and then the unknown fields, in that order. encodedSize must cover exactly those
 * parts, so a field added to one method must also be added to the other.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.FuncParamsX17154e3229a0d50a;

import okio.ByteString;

/**
 * Reads and writes FuncParamsX17154e3229a0d50a: field 1 is opus_file, field 2 is wav_file and field 255 holds
 * optional context bytes. Any other field is kept as an unknown field.
 */
public final class OpusWavParamsAdapter extends ProtoAdapter {
  public OpusWavParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    FuncParamsFilesBuilder builder = new FuncParamsFilesBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        break;
      }
      switch (tag) {
        case 1: {
          builder.opusFile = ProtoAdapter.STRING.decode(protoReader);
          break;
        }
        case 2: {
          builder.wavFile = ProtoAdapter.STRING.decode(protoReader);
          break;
        }
        default: {
          // Tag 255 is tested inside default, and the break keeps the context from also being
          // stored as an unknown field.
          if(tag == 0xFF) {
            builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            break;
          }
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          // Unknown fields keep their wire encoding, such as varint or length-delimited, so they
          // can be written back as they were read.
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
    FuncParamsX17154e3229a0d50a params = (FuncParamsX17154e3229a0d50a) value;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, params.opus_file);
    // The key for field 2 is (2 << 3) | 2 = 18, still one byte, so a 5-byte wav path costs 7
    // bytes.
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, params.wav_file);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 0xFF, moltenCtx);
    }
    protoWriter.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX17154e3229a0d50a params = (FuncParamsX17154e3229a0d50a) value;
    // Both file strings are counted unconditionally, mirroring encode, which also writes them
    // without a null check.
    int size = params.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(2, params.wav_file) + ProtoAdapter.STRING.encodedSizeWithTag(1, params.opus_file);
    ByteString moltenCtx = params._molten_ctx;
    if(moltenCtx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
    }
    return size;
  }

  @Override
  public Object redact(Object value) {
    FuncParamsFilesBuilder builder = ((FuncParamsX17154e3229a0d50a) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
