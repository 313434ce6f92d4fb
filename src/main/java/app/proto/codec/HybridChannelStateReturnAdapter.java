/*
 * Converts FuncReturnHybridChannelState to and from protobuf bytes. The message has an optional
 * HybridChannelState enum at tag 1 and an optional byte string at tag 255. A tag-1 number the enum
 * lacks is stored as an unknown varint under tag 1, and any other unknown tag is kept raw. Both
 * kinds are written after the known fields. No field is required, so decode accepts an empty
 * message.
 */
package app.proto.codec;

import axon.proto.FuncReturnHybridChannelState;
import axon.proto.HybridChannelState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class HybridChannelStateReturnAdapter extends ProtoAdapter<FuncReturnHybridChannelState> {
  public HybridChannelStateReturnAdapter(FieldEncoding fieldEncoding,
      Class<FuncReturnHybridChannelState> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncReturnHybridChannelState decode(ProtoReader reader) throws IOException {
    HybridChannelReturnBuilder builder = new HybridChannelReturnBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          try {
            // The enum adapter throws for an unlisted number. In that case ret stays null, and the
            // number lives on only among the unknown fields.
            builder.ret = HybridChannelState.ADAPTER.decode(reader);
          } catch (EnumConstantNotFoundException e) {
            // Unknown enum values are kept as unknown fields.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        // The key for tag 255 is 2042, which takes two varint bytes.
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Both ret and moltenCtx may be null here, either because the tag was absent or, for ret,
    // because its number was unknown.
    return new FuncReturnHybridChannelState(builder.ret, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FuncReturnHybridChannelState value) throws IOException {
    if (value.ret != null) {
      HybridChannelState.ADAPTER.encodeWithTag(writer, 1, value.ret);
    }
    if (value._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    }
    // An unknown enum number kept from decode is written here, after tag 255, under its original
    // tag 1.
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncReturnHybridChannelState value) {
    // Each term is zero when its field is null, which matches the guards in encode.
    return (value.ret != null ? HybridChannelState.ADAPTER.encodedSizeWithTag(1, value.ret) : 0)
        + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
        + value.unknownFields().size();
  }

  @Override
  public FuncReturnHybridChannelState redact(FuncReturnHybridChannelState value) {
    HybridChannelReturnBuilder builder = value.newBuilder();
    // Every known field is copied unchanged; the unknown fields are removed.
    builder.clearUnknownFields();
    return builder.build();
  }
}
