/*
 * Converts a function return that wraps a GetAnyClawProfileFilesResponse on tag 1, plus an
 * optional byte context on tag 255. decode gathers both, and any other tags as unknown fields,
 * into a FuncReturnProfileFilesBuilder and constructs FuncReturnX1b3e33dc33e30bb2 from them.
 * encode skips null fields and writes the unknown bytes last, and encodedSize repeats the same
 * null checks so its total matches encode.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1b3e33dc33e30bb2;
import axon.proto.GetAnyClawProfileFilesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProfileFilesResponseAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnProfileFilesBuilder builder = new FuncReturnProfileFilesBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // The nested response is decoded by its own adapter, which reads it within its
          // length-delimited bounds.
          builder.profileFiles = GetAnyClawProfileFilesResponse.ADAPTER.decode(reader);
          break;
        case 255:
          builder.ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Tag 1 is optional here: if it never appears, profileFiles stays null and the value is still
    // built.
    return new FuncReturnX1b3e33dc33e30bb2(builder.profileFiles, builder.ctx, builder.buildUnknownFields());
  }

  @Override
  public final void encode(ProtoWriter writer, Object origin) throws IOException {
    FuncReturnX1b3e33dc33e30bb2 value = (FuncReturnX1b3e33dc33e30bb2) origin;
    if (value.ret != null) GetAnyClawProfileFilesResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object origin) {
    FuncReturnX1b3e33dc33e30bb2 value = (FuncReturnX1b3e33dc33e30bb2) origin;
    // With ret null and no context, the size is just the unknown-field length, which is 0 for a
    // freshly built value.
    int size = 0;
    if (value.ret != null) size += GetAnyClawProfileFilesResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  public ProfileFilesResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnProfileFilesBuilder builder = ((FuncReturnX1b3e33dc33e30bb2) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
