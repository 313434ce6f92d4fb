/*
 * Encodes and decodes FuncResultWithRetErrC, a result with an optional FuncReturnDisconnectChannel
 * at tag 1, an optional FuncErrorX0bf8b5c665c57f35 at tag 2 and optional context bytes at 255.
 * decode fills a ResultWithErrorBuilder and then constructs the value directly from its fields,
 * while redact goes through the builder's build method. encode and encodedSize skip exactly the
 * same null fields, so the computed size matches the bytes written. Unknown tags are kept and
 * written back after the known fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultWithRetErrC;
import axon.proto.FuncReturnDisconnectChannel;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Result<T, E> where ret = T, err = E */
public final class ResultAdapter3 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ResultWithErrorBuilder builder = new ResultWithErrorBuilder();
    long token = reader.beginMessage();
    while (true) {
      int fieldNum = reader.nextTag();
      if (fieldNum == -1) { break; }
      switch (fieldNum) {
        case 1: {
          // ret and err are decoded independently; the loop accepts a message carrying both, one
          // or neither.
          builder.ret = FuncReturnDisconnectChannel.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          builder.err = FuncErrorX0bf8b5c665c57f35.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          int tag = fieldNum;
          FieldEncoding encoding = reader.peekFieldEncoding();
          ProtoAdapter rawAdapter = encoding.rawProtoAdapter();
          // The raw adapter chosen by the peeked encoding reads the value so it can be stored as
          // an unknown field.
          Object value = rawAdapter.decode(reader);
          builder.addUnknownField(tag, encoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The result is constructed directly from the builder's fields plus the unknown fields it
    // collected, not through build.
    return new FuncResultWithRetErrC(builder.ret, builder.err, builder._molten_ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncResultWithRetErrC proto = (FuncResultWithRetErrC) value;
    // Each of ret, err and context is written only when non-null, so a value with all three null
    // encodes to its unknown bytes alone, which may be zero bytes.
    if (proto.ret != null) {
      FuncReturnDisconnectChannel.ADAPTER.encodeWithTag(writer, 1, proto.ret);
    }
    if (proto.err != null) {
      FuncErrorX0bf8b5c665c57f35.ADAPTER.encodeWithTag(writer, 2, proto.err);
    }
    if (proto._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, proto._molten_ctx);
    }
    writer.writeBytes(proto.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncResultWithRetErrC proto = (FuncResultWithRetErrC) value;
    int size = 0;
    if (proto.ret != null) {
      size += FuncReturnDisconnectChannel.ADAPTER.encodedSizeWithTag(1, proto.ret);
    }
    if (proto.err != null) {
      size += FuncErrorX0bf8b5c665c57f35.ADAPTER.encodedSizeWithTag(2, proto.err);
    }
    if (proto._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, proto._molten_ctx);
    }
    // Unknown fields are stored pre-encoded, so their length is added unchanged.
    size += proto.unknownFields().size();
    return size;
  }

  public ResultAdapter3(FieldEncoding fieldEncoding, Class messageType) {
    super(fieldEncoding, messageType);
  }

  @Override
  public Object redact(Object value) {
    // Gets a builder from the value, drops unknown fields and builds a fresh result.
    ResultWithErrorBuilder builder = ((FuncResultWithRetErrC) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
