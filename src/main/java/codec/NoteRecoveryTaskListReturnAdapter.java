package codec;

import app.proto.codec.FuncReturnListBuilder;

import axon.proto.FuncReturnX1bfe9d074c00a3d4;
import axon.proto.NoteRecoveryTaskInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncReturnX1bfe9d074c00a3d4}: ret at tag 1, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class NoteRecoveryTaskListReturnAdapter extends ProtoAdapter<FuncReturnX1bfe9d074c00a3d4> {
  public NoteRecoveryTaskListReturnAdapter(FieldEncoding fieldEncoding, Class<FuncReturnX1bfe9d074c00a3d4> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnX1bfe9d074c00a3d4 value) {
    int size = value.unknownFields().size();
    size += NoteRecoveryTaskInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ret);
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX1bfe9d074c00a3d4 value) throws IOException {
    NoteRecoveryTaskInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnX1bfe9d074c00a3d4 decode(ProtoReader reader) throws IOException {
    FuncReturnListBuilder builder = new FuncReturnListBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret.add(NoteRecoveryTaskInfo.ADAPTER.decode(reader)); break;
        case 255: builder.ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncReturnX1bfe9d074c00a3d4 redact(FuncReturnX1bfe9d074c00a3d4 value) {
    FuncReturnListBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
