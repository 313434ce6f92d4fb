/*
 * Protobuf codec for FuncReturnX1d6b299344bab347, a Long result as int64 at tag 1 plus context
 * bytes at tag 255. encodedSize must stay in step with encode. decode fills a builder tag by tag
 * and builds the message. redact rebuilds it without unknown fields.
 */
package codec;

import axon.proto.FuncReturnX1d6b299344bab347;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncReturnX1d6b299344bab347}: ret at tag 1, _molten_ctx at tag 255. Unknown
 * tags are kept.
 */
public final class FuncReturnX1d6b299344bab347Adapter extends ProtoAdapter<FuncReturnX1d6b299344bab347> {
  public FuncReturnX1d6b299344bab347Adapter(FieldEncoding fieldEncoding, Class<FuncReturnX1d6b299344bab347> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncReturnX1d6b299344bab347 value) {
    // The count starts from the unknown bytes, which encode copies out verbatim at the end.
    int size = value.unknownFields().size();
    // int64 is a varint. ret = 300 costs a 1-byte key plus 2 bytes, so 3 in all. A negative value
    // such as -1 takes 10 varint bytes, so 11.
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret);
    // The tag 255 key needs two bytes. A 3-byte context therefore costs 2 + 1 + 3 = 6.
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnX1d6b299344bab347 value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    // Unknown fields are written last.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncReturnX1d6b299344bab347 decode(ProtoReader reader) throws IOException {
    FuncReturnX1d6b299344bab347Builder builder = new FuncReturnX1d6b299344bab347Builder();
    long token = reader.beginMessage();
    // The loop stops when nextTag returns -1. A repeated tag overwrites the earlier value.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
        case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unknown tags are kept raw in their wire encoding so that re-encoding preserves them.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    // The token from beginMessage must be passed back to close this message.
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncReturnX1d6b299344bab347 redact(FuncReturnX1d6b299344bab347 value) {
    FuncReturnX1d6b299344bab347Builder builder = value.newBuilder();
    // Drops only the unknown fields; ret and the context are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
