/*
 * Converts a result message holding an optional create return at tag 1, an optional error at tag 2
 * and optional context bytes at tag 255 to and from the wire format. encodedSize and encode visit
 * the fields in the same order with the same null checks, so the size always matches the output.
 * decode gathers fields into a FuncResultBuilderFirst and then builds the result directly.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultFirst;
import axon.proto.CreateClawFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapterV1 extends ProtoAdapter<FuncResultFirst> {
  public FuncResultAdapterV1(FieldEncoding fieldEncoding, Class<FuncResultFirst> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultFirst value) {
    int size = 0;
    // Neither ret nor err is required, and nothing enforces that only one is set; a result with
    // both, or with neither, encodes as it is.
    if (value.ret != null) {
      size += CreateClawFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret);
    }
    if (value.err != null) {
      size += FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodedSizeWithTag(2, value.err);
    }
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultFirst value) throws IOException {
    if (value.ret != null) {
      CreateClawFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value.err != null) {
      FuncErrorX1ff2c8cebe4681d8.ADAPTER.encodeWithTag(writer, 2, value.err);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Unknown fields go last, so a result read and re-encoded keeps fields this adapter does not
    // name.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultFirst decode(ProtoReader reader) throws IOException {
    FuncResultBuilderFirst builder = new FuncResultBuilderFirst();
    // The token from beginMessage must be handed to endMessage so the reader can close this nested
    // message.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          builder.ret = CreateClawFuncReturn.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          builder.err = FuncErrorX1ff2c8cebe4681d8.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Tags other than 1, 2 and 255 are kept with their peeked wire encoding.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // No required check is made, so an empty message decodes to a result with all three fields
    // null.
    return new FuncResultFirst(builder.ret,
        builder.err,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public FuncResultFirst redact(FuncResultFirst value) {
    // Only unknown fields are removed; ret and err are not passed through their own adapters'
    // redact.
    FuncResultBuilderFirst builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
