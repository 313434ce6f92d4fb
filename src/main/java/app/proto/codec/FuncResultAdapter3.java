/*
 * Serializes a result message that may carry a McpConnectorListFuncReturn at tag 1, an error at
 * tag 2 and context bytes at tag 255, all optional. decode reads them into a FuncResultBuilder
 * without requiring ret or err, so a message with both, or with neither, decodes as it is. encode
 * skips each null field. encodedSize adds exactly the same pieces, so the two stay in step.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXca96c9a884977041;
import axon.proto.McpConnectorListFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final
class FuncResultAdapter3 extends ProtoAdapter<FuncResultXca96c9a884977041> {
  public FuncResultAdapter3(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncResultXca96c9a884977041 decode(ProtoReader reader) throws IOException {
    FuncResultBuilder builder = new FuncResultBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // A later tag-1 field overwrites an earlier one instead of merging with it.
        case 1: builder.ret = McpConnectorListFuncReturn.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = BYTES.decode(reader); break;
        // Unknown tags are read with the adapter for their wire encoding and kept, so re-encoding
        // writes them back.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // This must receive the token from beginMessage, once nextTag has returned -1.
    reader.endMessage(token);
    return new FuncResultXca96c9a884977041(
        builder.ret,
        builder.err,
        builder.moltenCtx,
        builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultXca96c9a884977041 value) throws IOException {
    // A null ret writes nothing, so the field is simply absent on the wire.
    McpConnectorListFuncReturn ret = value.ret;
    if (ret != null) {
      McpConnectorListFuncReturn.ADAPTER.encodeWithTag(writer, 1, ret);
    }
    FuncErrorXeced0ab617acf7e1 err = value.err;
    if (err != null) {
      FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, err);
    }
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      BYTES.encodeWithTag(writer, 255, moltenCtx);
    }
    // Unknown fields go last, as their raw bytes.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncResultXca96c9a884977041 value) {
    // The size starts at 0 because every field here is optional. For example, with only err set
    // and no context or unknown fields, the size is encodedSizeWithTag(2, err) alone.
    int size = 0;
    McpConnectorListFuncReturn ret = value.ret;
    if (ret != null) {
      size += McpConnectorListFuncReturn.ADAPTER.encodedSizeWithTag(1, ret);
    }
    FuncErrorXeced0ab617acf7e1 err = value.err;
    if (err != null) {
      size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, err);
    }
    ByteString moltenCtx = value._molten_ctx;
    if (moltenCtx != null) {
      size += BYTES.encodedSizeWithTag(255, moltenCtx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncResultXca96c9a884977041 redact(FuncResultXca96c9a884977041 value) {
    // Only unknown fields are dropped; ret, err and context are kept as they are.
    FuncResultBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
