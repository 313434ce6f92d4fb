/*
 * Serializes and parses FuncParamsX56511a4fdd9f9ba5 through Wire, with a required file name and
 * optional context bytes. encodedSize and encode both emit tag 1, then tag 255 when it is set,
 * then the unknown fields, which keeps the computed size equal to the bytes written. decode
 * collects tags into a FileNameBuilder, checks the required field itself and then calls the
 * message constructor directly instead of building.
 */
package app.proto.codec;

import axon.proto.FuncParamsX56511a4fdd9f9ba5;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsX56511a4fdd9f9ba5. The file name at tag 1 is required, and the context bytes
 * at tag 255 are optional.
 */
public final class FileNameParamsAdapter extends ProtoAdapter<FuncParamsX56511a4fdd9f9ba5> {
  public FileNameParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX56511a4fdd9f9ba5> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public int encodedSize(FuncParamsX56511a4fdd9f9ba5 value) {
    FuncParamsX56511a4fdd9f9ba5 params = value;
    // Tag 1 holding "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
    int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.file_name);
    ByteString moltenCtx = params._molten_ctx;
    size += moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0;
    return size + params.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsX56511a4fdd9f9ba5 value) throws IOException {
    FuncParamsX56511a4fdd9f9ba5 params = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, params.file_name);
    ByteString moltenCtx = params._molten_ctx;
    // The context is written only when present, matching the conditional size in encodedSize.
    if (moltenCtx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
    writer.writeBytes(params.unknownFields());
  }

  @Override
  public FuncParamsX56511a4fdd9f9ba5 decode(ProtoReader reader) throws IOException {
    FileNameBuilder builder = new FileNameBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.fileName = ProtoAdapter.STRING.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognized tags are kept with their wire encoding so they round-trip through encode.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // This check runs after endMessage, so a message without tag 1 is fully consumed before the
    // exception. Empty input, which has no tags at all, also ends here.
    if (builder.fileName == null) throw Internal.missingRequiredFields(builder.fileName, "file_name");
    // The constructor receives the accumulated unknown fields, so tags kept by the default branch
    // are part of the result.
    return new FuncParamsX56511a4fdd9f9ba5(builder.fileName, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsX56511a4fdd9f9ba5 redact(FuncParamsX56511a4fdd9f9ba5 value) {
    FileNameBuilder builder = value.newBuilder();
    // Only unknown fields are dropped; the file name and context stay as they were.
    builder.clearUnknownFields();
    return builder.build();
  }
}
