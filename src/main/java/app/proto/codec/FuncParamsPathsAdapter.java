/*
 * Converts FileIoParams to and from protobuf bytes with Wire: encodedSize and encode visit fields
 * 1, 2, 3 and then 255 in the same order, so the size matches the output. decode collects values
 * into a FileIoParamsBuilder, whose build method produces the message.
 */
package app.proto.codec;

import axon.proto.FileIoParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for FileIoParams, with two path strings, a callback in field 3 and
 * an optional context in field 255.
 */
public final class FuncParamsPathsAdapter extends ProtoAdapter<FileIoParams> {
  public FuncParamsPathsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FileIoParams value) {
    int size = 0;
    // A 10-character ASCII path in field 1 costs 12 bytes: one key byte (1<<3|2 = 10), one length
    // byte, then the text.
    size += STRING.encodedSizeWithTag(1, value.input_path);
    size += STRING.encodedSizeWithTag(2, value.output_path);
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback);
    // ctx is counted only when present, mirroring the check in encode, so the size and the written
    // bytes agree.
    if (value._molten_ctx != null) size += BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FileIoParams value) throws IOException {
    STRING.encodeWithTag(writer, 1, value.input_path);
    STRING.encodeWithTag(writer, 2, value.output_path);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    if (value._molten_ctx != null) BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FileIoParams decode(ProtoReader reader) throws IOException {
    FileIoParamsBuilder builder = new FileIoParamsBuilder();
    long token = reader.beginMessage();
    // Fields may arrive in any order; each known tag overwrites its builder field, so a repeated
    // tag keeps the last value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.inputPath = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.outputPath = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognized tags keep their wire encoding and value, so encode can write them back
          // after the known fields.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // Any required-field checking happens in FileIoParamsBuilder.build, not in this loop.
    return builder.build();
  }

  @Override
  public FileIoParams redact(FileIoParams value) {
    // Only unknown fields are cleared; the callback is not run through its own redact.
    FileIoParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
