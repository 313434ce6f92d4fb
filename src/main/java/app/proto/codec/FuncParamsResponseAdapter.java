/*
 * Converts FuncParamsXf3ca889ca65c6929 to and from protobuf bytes with Wire: a
 * SkillOperationResponse in field 1, an optional ctx in field 255 and any unknown fields. decode
 * gathers values in a SkillResponseParamsBuilder and constructs the message directly once field 1
 * is confirmed present.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf3ca889ca65c6929;
import axon.proto.SkillOperationResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsResponseAdapter extends ProtoAdapter<FuncParamsXf3ca889ca65c6929> {
  public FuncParamsResponseAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsXf3ca889ca65c6929 value) {
    int size = 0;
    // The nested response is counted with its key and length prefix, the same bytes encodeWithTag
    // writes for it.
    size += SkillOperationResponse.ADAPTER.encodedSizeWithTag(1, value.response);
    if (value._molten_ctx != null) size += BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsXf3ca889ca65c6929 value) throws IOException {
    SkillOperationResponse.ADAPTER.encodeWithTag(writer, 1, value.response);
    // An absent ctx writes nothing, matching encodedSize, which adds nothing for it either.
    if (value._molten_ctx != null) BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsXf3ca889ca65c6929 decode(ProtoReader reader) throws IOException {
    SkillResponseParamsBuilder builder = new SkillResponseParamsBuilder();
    long token = reader.beginMessage();
    // The loop runs until nextTag returns -1; a repeated field 1 replaces the earlier response
    // instead of merging with it.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.response = SkillOperationResponse.ADAPTER.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unknown tags are decoded raw with their own encoding and stored, so they are written
          // back on encode.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    // A payload without field 1 fails here, after the whole message has been read.
    if (builder.response == null) throw Internal.missingRequiredFields(builder.response, "response");
    return new FuncParamsXf3ca889ca65c6929(builder.response, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public FuncParamsXf3ca889ca65c6929 redact(FuncParamsXf3ca889ca65c6929 value) {
    // Only unknown fields are cleared; the nested response is not run through its own redact.
    SkillResponseParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
