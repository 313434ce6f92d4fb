/*
 * Encodes and decodes the poll return message: a required poll response under tag 1, optional
 * _molten_ctx bytes under tag 255, and any unknown fields, which are kept and written back. decode
 * fills a builder, checks that ret arrived and calls the constructor. redact copies the value
 * through newBuilder with unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.FuncReturnFeishuPoll;
import axon.proto.PollFeishuAppResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class PollFeishuReturnAdapter extends ProtoAdapter<FuncReturnFeishuPoll> {
  public PollFeishuReturnAdapter(FieldEncoding fieldEncoding, Class<FuncReturnFeishuPoll> type) {
    super(fieldEncoding, type);
  }

  @Override public int encodedSize(FuncReturnFeishuPoll value) {
    // Sizes add up in the order encode writes them; _molten_ctx counts only when non-null, with a
    // two-byte key because 255 needs two varint bytes.
    return PollFeishuAppResponse.ADAPTER.encodedSizeWithTag(1, value.ret)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
  }

  @Override public void encode(ProtoWriter writer, FuncReturnFeishuPoll value) throws IOException {
    // Wire's encodeWithTag writes nothing for a null value, so ret needs no check here.
    PollFeishuAppResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override public FuncReturnFeishuPoll decode(ProtoReader reader) throws IOException {
    FeishuPollReturnBuilder builder = new FeishuPollReturnBuilder();
    long token = reader.beginMessage();
    // Tags may come in any order; a repeated tag 1 replaces the earlier response.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.ret = PollFeishuAppResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Checked after endMessage, so input lacking tag 1 is fully consumed before the missing-field
    // exception naming ret is thrown.
    if(builder.ret == null) throw Internal.missingRequiredFields(builder.ret, "ret");
    return new FuncReturnFeishuPoll(
            builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncReturnFeishuPoll redact(FuncReturnFeishuPoll value) {
    FeishuPollReturnBuilder builder = value.newBuilder();
    // Only unknown fields are dropped; ret and _molten_ctx stay.
    builder.clearUnknownFields();
    return builder.build();
  }
}
