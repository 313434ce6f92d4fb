/*
 * Converts ConversationMessageParams to and from protobuf bytes through Wire. decode walks tags
 * into a builder, and encode and encodedSize write or measure the same fields in the same order.
 * redact rebuilds a value without its unknown fields. encodedSize has to agree with encode, so
 * both apply the same null check to the context field.
 */
package app.proto.codec;

import axon.proto.ConversationMessage;
import axon.proto.ConversationMessageParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for ConversationMessageParams. Field 1 is a required ConversationMessage and
 * field 255 is an optional bytes context.
 */
public final class FuncParamsMessageAdapter extends ProtoAdapter {
  public FuncParamsMessageAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ConversationMessageParamsBuilder builder = new ConversationMessageParamsBuilder();

    // The token from beginMessage must be handed back to endMessage once nextTag returns -1, which
    // is the reader's end-of-message signal.
    long token = reader.beginMessage();

    while(true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        ConversationMessage message = builder.message;
        if (message != null) {
          return new ConversationMessageParams(builder.message, builder.ctx, builder.buildUnknownFields());
        }

        // Reached only when the input held no field 1, so the required message is absent. A
        // repeated field 1 simply replaces the earlier value.
        throw Internal.missingRequiredFields(message, "message");
      }

      if (tag != 1) {
        if (tag != 255) {
          // Unrecognised tags are decoded raw by their wire type. This moves the reader past them
          // and keeps the bytes, so encode can write them back.
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
        }

        builder.ctx = ProtoAdapter.BYTES.decode(reader);
        continue;
      }

      builder.message = ConversationMessage.ADAPTER.decode(reader);
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    ConversationMessageParams params = (ConversationMessageParams) value;
    ConversationMessage.ADAPTER.encodeWithTag(writer, 1, params.message);
    ByteString ctx = params._molten_ctx;
    if (ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, ctx);
    }

    writer.writeBytes(params.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    ConversationMessageParams params = (ConversationMessageParams) value;
    int messageSize = ConversationMessage.ADAPTER.encodedSizeWithTag(1, params.message);
    ByteString ctx = params._molten_ctx;
    int size = messageSize;
    if (ctx != null) {
      size = messageSize + ProtoAdapter.BYTES.encodedSizeWithTag(255, ctx);
    }

    return size + params.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    ConversationMessageParamsBuilder builder = ((ConversationMessageParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
