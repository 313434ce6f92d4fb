/*
 * Converts model-load function parameters between wire bytes and ModelLoadParams values: three
 * strings at tags 1 to 3, a MoltenFfiInstanceMsg callback at tag 4 and optional context bytes at
 * tag 255. decode fills a ModelLoadParamsBuilder tag by tag and builds it. encode writes the
 * fields in ascending tag order and then the preserved unknown bytes. encodedSize sums the same
 * pieces, so the two must be changed together. redact strips unknown fields from a copy.
 */
package app.proto.codec;

import axon.proto.ModelLoadParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** Wire adapter for the model load function parameters. */
public final class ModelLoadParamsAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ModelLoadParamsBuilder builder = new ModelLoadParamsBuilder();
    // The token ties this begin to endMessage below; both must stay paired around the loop.
    long token = reader.beginMessage();
    while (true) {
      int fieldNum = reader.nextTag();
      // -1 means the message's bytes are used up, which is the only way out of the loop.
      if (fieldNum == -1) { break; }
      switch (fieldNum) {
        case 1: {
          // model_dir: String
          builder.modelDir = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          // model_id: String
          builder.modelId = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          // language: String
          builder.language = ProtoAdapter.STRING.decode(reader);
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
        // Any other tag is read by the raw adapter for its encoding and kept, so re-encoding
        // writes it back unchanged.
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
    ModelLoadParams proto = (ModelLoadParams) value;
    // The three strings and the callback are written without null checks; only the context bytes
    // are skipped when absent.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, proto.model_dir);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, proto.model_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, proto.language);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 4, proto.callback);
    if (proto._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, proto._molten_ctx);
    }
    writer.writeBytes(proto.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ModelLoadParams proto = (ModelLoadParams) value;
    int size = 0;
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, proto.model_dir);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, proto.model_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, proto.language);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(4, proto.callback);
    // A tag 255 key needs two varint bytes ((255 << 3) | 2 = 2042), one more than the single byte
    // for tags 1 to 4.
    if (proto._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, proto._molten_ctx);
    }
    // Unknown fields are already encoded, tags included, so their raw length is the size they add.
    size += proto.unknownFields().size();
    return size;
  }

  public ModelLoadParamsAdapter(FieldEncoding fieldEncoding, Class messageType) {
    super(fieldEncoding, messageType);
  }

  @Override
  public Object redact(Object value) {
    // The copy keeps every known field and drops only the unknown ones.
    ModelLoadParamsBuilder builder = ((ModelLoadParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
