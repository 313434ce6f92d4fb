/*
 * Converts resize function parameters between wire bytes and ResizeFuncParams values: input and
 * output paths, an unsigned max_edge, a MoltenFfiInstanceMsg callback and optional context bytes.
 * decode reads tags into a ResizeParamsBuilder until the reader signals the end and keeps
 * unrecognised tags as unknown fields. encode and encodedSize cover the same fields in the same
 * ascending tag order and finish with the unknown bytes. redact returns a copy with the unknown
 * fields removed.
 */
package app.proto.codec;

import axon.proto.ResizeFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for the resize function parameters. */
public final class ResizeParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ResizeParamsBuilder builder = new ResizeParamsBuilder();
    // Paired with endMessage below; the token marks where this message's bytes end.
    long token = reader.beginMessage();
    while (true) {
      int fieldNum = reader.nextTag();
      if (fieldNum == -1) { break; }
      switch (fieldNum) {
        case 1: {
          // input_path: String
          builder.inputPath = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          // output_path: String
          builder.outputPath = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          // max_edge: u32
          builder.maxEdge = ProtoAdapter.UINT32.decode(reader);
          break;
        }
        case 4: {
          // callback: callback MoltenFFIInstance msg
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          // _molten_ctx: bytes
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Unrecognised tags are decoded raw and kept on the builder so a round trip does not lose
        // them.
        default: {
          int tag = fieldNum;
          FieldEncoding encoding = reader.peekFieldEncoding();
          ProtoAdapter rawAdapter = encoding.rawProtoAdapter();
          Object value = rawAdapter.decode(reader);
          builder.addUnknownField(tag, encoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    ResizeFuncParams proto = (ResizeFuncParams) value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, proto.input_path);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, proto.output_path);
    // The paths, max_edge and callback are written without null checks; only the context bytes at
    // 255 are optional.
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, proto.max_edge);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 4, proto.callback);
    if (proto._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, proto._molten_ctx);
    }
    writer.writeBytes(proto.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ResizeFuncParams proto = (ResizeFuncParams) value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, proto.input_path);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, proto.output_path);
    // For example, a max_edge of 1024 needs 11 bits, giving two varint bytes plus a one-byte key
    // (3 << 3 = 24), so 3 bytes in total.
    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, proto.max_edge);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(4, proto.callback);
    if (proto._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, proto._molten_ctx);
    }
    // Unknown fields are kept already encoded, so their byte count is added directly.
    size += proto.unknownFields().size();
    return size;
  }

  public ResizeParamsAdapter(FieldEncoding fieldEncoding, Class messageType) {
    super(fieldEncoding, messageType);
  }

  @Override
  public Object redact(Object value) {
    // The known fields are kept as they are; only unknown fields are cleared.
    ResizeParamsBuilder builder = ((ResizeFuncParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
