/*
 * Converts a result with an optional template-list return at tag 1, an optional error at tag 2 and
 * optional context bytes at tag 255 to and from the wire format. encodedSize mirrors encode field
 * for field, so a writer sized by the first gets exactly the bytes of the second. decode reads
 * tags into a FuncResultBuilderThird and builds the result, with every field left optional.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX65feccf6778834c4;
import axon.proto.TemplateListFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncResultAdapterV3 extends ProtoAdapter<FuncResultX65feccf6778834c4> {
  public FuncResultAdapterV3(FieldEncoding fieldEncoding, Class<FuncResultX65feccf6778834c4> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultX65feccf6778834c4 value) {
    int size = 0;
    // No field is required, and ret and err are not mutually exclusive; each one is written only
    // when it is non-null.
    if (value.ret != null) {
      size += TemplateListFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret);
    }
    if (value.err != null) {
      size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
    }
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultX65feccf6778834c4 value) throws IOException {
    if (value.ret != null) {
      TemplateListFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value.err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // Raw unknown bytes are appended last, so data this adapter has no case for survives
    // re-encoding.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultX65feccf6778834c4 decode(ProtoReader reader) throws IOException {
    FuncResultBuilderThird builder = new FuncResultBuilderThird();
    // The token returned here must reach endMessage after the loop, or the reader's nesting state
    // stays open.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // If tag 1 appears more than once, the last return read wins.
        case 1: {
          builder.ret = TemplateListFuncReturn.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        // Other tags are preserved together with their wire encoding rather than discarded.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Nothing is checked here, so a zero-length message decodes to an all-null result.
    return new FuncResultX65feccf6778834c4(builder.ret,
        builder.err,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public FuncResultX65feccf6778834c4 redact(FuncResultX65feccf6778834c4 value) {
    // Redaction clears unknown fields only; the template-list return and the error are copied
    // unchanged.
    FuncResultBuilderThird builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
