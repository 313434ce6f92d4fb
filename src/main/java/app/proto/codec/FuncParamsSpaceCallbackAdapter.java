/*
 * Converts FuncParamsSpaceCallback messages to and from wire bytes. Tag 1 is a string, tag 2 is a
 * required nested MoltenFfiInstanceMsg handled by that type's own adapter, and tag 255 holds
 * optional context bytes. decode collects the fields into a builder, keeps unknown tags, and
 * throws when tag 2 never arrived. encode and encodedSize skip the string and the bytes when they
 * are null, always handle tag 2, and finish with the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsSpaceCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncParamsSpaceCallbackAdapter extends ProtoAdapter {
  public FuncParamsSpaceCallbackAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    FuncParamsNamedCallbackBuilder builder = new FuncParamsNamedCallbackBuilder();
    long token = reader.beginMessage();
    int tag;
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          builder.name = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          // The nested message is decoded from its length-delimited slice, and if tag 2 repeats,
          // the later value replaces the earlier one.
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // Only tag 2 is required here, so the string and the context bytes may be absent and stay
    // null.
    if (builder.callback == null) throw Internal.missingRequiredFields(builder.callback, "callback");
    return new FuncParamsSpaceCallback(builder.name, builder.callback, builder._molten_ctx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    FuncParamsSpaceCallback message = (FuncParamsSpaceCallback)thiz;
    // The null check keeps a missing string from being written at all, and encodedSize skips it
    // the same way.
    if (message.space_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, message.space_id);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, message.callback);
    if (message._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    FuncParamsSpaceCallback message = (FuncParamsSpaceCallback)thiz;
    int size = 0;
    if (message.space_id != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, message.space_id);
    // The nested size includes the key and the length prefix, matching what encodeWithTag writes.
    size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, message.callback);
    if (message._molten_ctx != null) {
        size += ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx);
    }
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    FuncParamsNamedCallbackBuilder builder = ((FuncParamsSpaceCallback) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
