/*
 * Wire adapter for FuncParamsX6b7062c34d0e033a. The message carries two HybridChannelState enum
 * values, fromState at tag 1 and toState at tag 2, plus optional context bytes at tag 255. decode
 * fills a HybridChannelTransitionParamsBuilder and builds the message from it. encode and
 * encodedSize handle the same three tags, and redact rebuilds the message without its unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6b7062c34d0e033a;
import axon.proto.HybridChannelState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class HybridChannelStateChangeAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final HybridChannelTransitionParamsBuilder builder = new HybridChannelTransitionParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1, 2 and 255 are stored raw, so they are written back unchanged on
            // encode.
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
          } else {
            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          }
        } else {
          try {
            builder.toState = HybridChannelState.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unrecognized to_state number is kept as a varint unknown field under tag 2
            // instead of failing the decode. toState keeps its previous value.
            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
          }
        }
      } else {
        try {
          builder.fromState = HybridChannelState.ADAPTER.decode(reader);
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // The same fallback applies to from_state under tag 1. If both numbers are unknown, both
          // end up among the unknown fields and are written after the known tags on encode.
          builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    FuncParamsX6b7062c34d0e033a funcParams = (FuncParamsX6b7062c34d0e033a) obj;
    // A single adapter instance serves both enum fields, and they are written in tag order: 1
    // first, then 2.
    ProtoAdapter<HybridChannelState> protoAdapter = HybridChannelState.ADAPTER;
    protoAdapter.encodeWithTag(writer, 1, funcParams.from_state);
    protoAdapter.encodeWithTag(writer, 2, funcParams.to_state);
    ByteString byteString = funcParams._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(funcParams.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    FuncParamsX6b7062c34d0e033a funcParams = (FuncParamsX6b7062c34d0e033a) obj;
    ProtoAdapter<HybridChannelState> protoAdapter = HybridChannelState.ADAPTER;
    // The context adds nothing to the size when it is null, just as encode skips it. A non-null
    // context of 4 bytes adds two key bytes, one length byte and four data bytes, 7 in all.
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(2, funcParams.to_state) + protoAdapter.encodedSizeWithTag(1, funcParams.from_state);
    ByteString byteString = funcParams._molten_ctx;
    return funcParams.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + encodedSizeWithTag;
  }

  public HybridChannelStateChangeAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // The enum fields and the context carry over as they are. Only unknown fields, including any
    // enum numbers that could not be mapped, are dropped.
    HybridChannelTransitionParamsBuilder builder = ((FuncParamsX6b7062c34d0e033a) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
