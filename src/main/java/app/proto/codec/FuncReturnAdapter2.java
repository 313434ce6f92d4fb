/*
 * Encodes and decodes McpValidateServerFuncReturn, whose required ret field is a nested
 * McpValidateServerResult at tag 1, alongside optional _molten_ctx bytes at tag 255. encodedSize
 * and encode follow the same order, and ret is handed to its adapter without a null check. decode
 * fills a FuncReturnXed175c5087b8f891Builder, throws if ret is absent, and otherwise constructs
 * the message directly. redact clears only unknown fields.
 */
package app.proto.codec;

import axon.proto.McpValidateServerFuncReturn;
import axon.proto.McpValidateServerResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** ProtoAdapter for {@link McpValidateServerFuncReturn}. */
public final class FuncReturnAdapter2 extends ProtoAdapter<McpValidateServerFuncReturn> {
  public FuncReturnAdapter2(FieldEncoding fieldEncoding, Class<McpValidateServerFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(McpValidateServerFuncReturn value) {
    int size = 0;
    // ret adds one key byte, a length prefix and the nested result's own encoded size.
    size += McpValidateServerResult.ADAPTER.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, McpValidateServerFuncReturn value) throws IOException {
    // ret is written before _molten_ctx and unknown fields, the same order in which encodedSize
    // counts them.
    McpValidateServerResult.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public McpValidateServerFuncReturn decode(ProtoReader reader) throws IOException {
    FuncReturnXed175c5087b8f891Builder builder = new FuncReturnXed175c5087b8f891Builder();
    long token = reader.beginMessage();
    // Tags may come in any order; a second tag 1 replaces ret instead of merging into it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.ret = McpValidateServerResult.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          // Unmatched tags are read raw according to their peeked encoding and kept, so they
          // survive a later encode.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The reader is closed on this message before validation, so a failed check still leaves the
    // stream positioned after it.
    reader.endMessage(token);
    McpValidateServerResult ret = builder.ret;
    // A message with no tag 1 fails here through missingRequiredFields naming ret, even if it
    // carries a context.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new McpValidateServerFuncReturn(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public McpValidateServerFuncReturn redact(McpValidateServerFuncReturn value) {
    FuncReturnXed175c5087b8f891Builder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
