/*
 * Encodes and decodes VoiceChatFilesParams, a repeated list of VoiceChatFileInfo messages at tag 1
 * and optional _molten_ctx bytes at tag 255. encodedSize and encode go through the same repeated
 * adapter and the same null check. decode collects list entries into a
 * FuncParamsX18d5b376e7dc8c6bBuilder and then calls the VoiceChatFilesParams constructor directly.
 * redact instead goes through the builder's build().
 */
package app.proto.codec;

import axon.proto.VoiceChatFilesParams;
import axon.proto.VoiceChatFileInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for {@link VoiceChatFilesParams}. */
public final class FuncParamsFilesAdapter extends ProtoAdapter<VoiceChatFilesParams> {
  public FuncParamsFilesAdapter(FieldEncoding fieldEncoding,
      Class<VoiceChatFilesParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(VoiceChatFilesParams value) {
    int size = 0;
    // The repeated adapter sums one tagged entry per file, so an empty list adds nothing; two
    // files of 5 encoded bytes each add 2 × (1 + 1 + 5) = 14.
    size += VoiceChatFileInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.files);
    if (value._molten_ctx != null) {
      size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    }
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, VoiceChatFilesParams value) throws IOException {
    // Each file is written as its own tag-1 entry, in list order.
    VoiceChatFileInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.files);
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public VoiceChatFilesParams decode(ProtoReader reader) throws IOException {
    FuncParamsX18d5b376e7dc8c6bBuilder builder = new FuncParamsX18d5b376e7dc8c6bBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag-1 occurrence carries one file and is appended in arrival order, so the list
        // order follows the order on the wire.
        case 1: builder.items.add(VoiceChatFileInfo.ADAPTER.decode(reader)); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The builder's items list, context and collected unknown fields are passed straight to the
    // constructor.
    return new VoiceChatFilesParams(builder.items, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public VoiceChatFilesParams redact(VoiceChatFilesParams value) {
    FuncParamsX18d5b376e7dc8c6bBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
