/*
 * Converts FuncResultXd408bb57c027e66f to and from protobuf bytes. decode fills a
 * FuncResultBuilder2 tag by tag until nextTag returns -1. encode writes ret, err, the context and
 * then the kept unknown bytes, and encodedSize must sum exactly those pieces. Tags other than 1, 2
 * and 255 survive a round trip because decode stores them and encode writes them back.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXd408bb57c027e66f;
import axon.proto.McpCompleteOAuthFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for {@link FuncResultXd408bb57c027e66f}: ret at tag 1, err at tag 2, _molten_ctx at tag
 * 255. Unknown tags are kept.
 */
public final class FuncResultXd408bb57c027e66fAdapter extends ProtoAdapter<FuncResultXd408bb57c027e66f> {
  public FuncResultXd408bb57c027e66fAdapter(FieldEncoding fieldEncoding, Class<FuncResultXd408bb57c027e66f> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncResultXd408bb57c027e66f value) {
    int size = value.unknownFields().size();
    // Wire counts a null field as zero, matching encode, which writes nothing for it. A non-null
    // ret costs one key byte (1<<3|2 = 10), a length varint and its body.
    size += McpCompleteOAuthFuncReturn.ADAPTER.encodedSizeWithTag(1, value.ret);
    size += FuncErrorXeced0ab617acf7e1.ADAPTER.encodedSizeWithTag(2, value.err);
    // The tag 255 key, 255<<3|2 = 2042, takes two varint bytes, so a 20-byte context adds 2 + 1 +
    // 20 = 23.
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncResultXd408bb57c027e66f value) throws IOException {
    McpCompleteOAuthFuncReturn.ADAPTER.encodeWithTag(writer, 1, value.ret);
    FuncErrorXeced0ab617acf7e1.ADAPTER.encodeWithTag(writer, 2, value.err);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncResultXd408bb57c027e66f decode(ProtoReader reader) throws IOException {
    FuncResultBuilder2 builder = new FuncResultBuilder2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each case is a plain assignment, so a repeated tag keeps its last value. A message with
        // neither tag decodes with ret and err both null.
        case 1: builder.ret = McpCompleteOAuthFuncReturn.ADAPTER.decode(reader); break;
        case 2: builder.err = FuncErrorXeced0ab617acf7e1.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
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
  public FuncResultXd408bb57c027e66f redact(FuncResultXd408bb57c027e66f value) {
    // Only unknown fields are dropped; ret, err and the context are kept as they are.
    FuncResultBuilder2 builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
