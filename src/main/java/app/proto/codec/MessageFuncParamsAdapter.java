/*
 * Converts MessageParams to and from protobuf bytes: the required message_id at tag 1, optional
 * _molten_ctx bytes at tag 255, and any other tag kept verbatim as an unknown field. decode fills
 * a builder and constructs MessageParams directly once message_id is known to be present. encode
 * and encodedSize cover the same three parts in the same order.
 */
package app.proto.codec;

import axon.proto.MessageParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MessageFuncParamsAdapter extends ProtoAdapter {
  public MessageFuncParamsAdapter(FieldEncoding encoding, Class type) {
    super(encoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    MessageParamsBuilder builder = new MessageParamsBuilder();
    long token = reader.beginMessage();
    while(true) {
      int tag = reader.nextTag();
      if(tag == -1) {
        break;
      }

      // Tag 255 is checked before falling through to the unknown-field path, so those bytes never
      // end up among the unknown fields.
      if(tag != 1) {
        if(tag == 0xFF) {
          builder.moltenCtx = BYTES.decode(reader);
        }
        else {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
      }
      else {
        builder.messageId = STRING.decode(reader);
      }
    }

    reader.endMessage(token);
    // A message with no tag 1 fails here with the exception from Internal.missingRequiredFields. A
    // missing tag 255 is allowed and leaves moltenCtx null.
    String messageId = builder.messageId;
    if(messageId == null) {
      throw Internal.missingRequiredFields(messageId, "message_id");
    }

    return new MessageParams(builder.messageId, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    MessageParams params = (MessageParams)value;
    STRING.encodeWithTag(writer, 1, params.message_id);
    ByteString moltenCtx = params._molten_ctx;
    // The bytes are written only when present. The size calculation below skips them under the
    // same condition, so both results stay equal.
    if(moltenCtx != null) {
      BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
    }

    writer.writeBytes(params.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    MessageParams params = (MessageParams)value;
    int size = STRING.encodedSizeWithTag(1, params.message_id);
    ByteString moltenCtx = params._molten_ctx;
    int moltenCtxSize = moltenCtx != null ? BYTES.encodedSizeWithTag(0xFF, moltenCtx) : 0;
    return params.unknownFields().size() + (size + moltenCtxSize);
  }

  @Override
  public Object redact(Object value) {
    MessageParamsBuilder builder = ((MessageParams) value).newBuilder();
    // The builder's unknown fields are cleared before building; nothing else is changed here.
    builder.clearUnknownFields();
    return builder.build();
  }
}
