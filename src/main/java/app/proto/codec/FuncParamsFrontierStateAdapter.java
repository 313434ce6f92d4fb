/*
 * Converts FuncParamsX021eb28756ff02a7 to and from protobuf bytes, with a required
 * FrontierConnectionState in field 1 and an optional byte string in field 255. decode gathers
 * values in a FuncParamsStateBuilder and refuses to build when field 1 never appeared. encode and
 * encodedSize cover the same fields plus the unknown bytes, so their totals must match.
 */
package app.proto.codec;

import axon.proto.FrontierConnectionState;
import axon.proto.FuncParamsX021eb28756ff02a7;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsFrontierStateAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncParamsStateBuilder builder = new FuncParamsStateBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        builder.state = FrontierConnectionState.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    FrontierConnectionState frontierConnectionState = builder.state;
    // Field 1 is required, so a message without it ends in the exception from
    // Internal.missingRequiredFields instead of a partly filled object.
    if (frontierConnectionState != null) {
      return new FuncParamsX021eb28756ff02a7(builder.state, builder.moltenCtx, builder.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(frontierConnectionState, "state");
  }

  @Override
  public final void encode(ProtoWriter writer, Object objValue) throws IOException {
    FuncParamsX021eb28756ff02a7 value = (FuncParamsX021eb28756ff02a7) objValue;
    FrontierConnectionState.ADAPTER.encodeWithTag(writer, 1, value.state);
    ByteString byteString = value._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object objValue) {
    FuncParamsX021eb28756ff02a7 value = (FuncParamsX021eb28756ff02a7) objValue;
    int encodedSizeWithTag = FrontierConnectionState.ADAPTER.encodedSizeWithTag(1, value.state);
    ByteString byteString = value._molten_ctx;
    // Tag 255 needs a two-byte key (255 shifted left by 3, plus wire type 2, is 2042), so a 3-byte
    // value adds 2 + 1 + 3 = 6 bytes.
    if (byteString != null) {
      encodedSizeWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
    }
    return value.unknownFields().size() + encodedSizeWithTag;
  }

  public FuncParamsFrontierStateAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    FuncParamsStateBuilder builder = ((FuncParamsX021eb28756ff02a7) value).newBuilder();
    // redact keeps the state and the tag-255 bytes and strips only the unknown fields.
    builder.clearUnknownFields();
    return builder.build();
  }
}
