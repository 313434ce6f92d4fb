/*
 * Converts FeishuUserInfo, a message with one required string at tag 1, to and from protobuf
 * bytes. Any other tag is kept as an unknown field, and decoding fails if tag 1 never appears.
 */
package app.proto.codec;

import axon.proto.FeishuUserInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FeishuUserInfoAdapter extends ProtoAdapter<FeishuUserInfo> {
  public FeishuUserInfoAdapter(FieldEncoding fieldEncoding, Class<FeishuUserInfo> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FeishuUserInfo decode(ProtoReader reader) throws IOException {
    FeishuUserInfoBuilder builder = new FeishuUserInfoBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.openId = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The required check runs only after the whole message has been read, so tag 1 may appear
    // anywhere in the input.
    reader.endMessage(token);
    // "open_id" is a required field.
    if (builder.openId == null) {
      throw Internal.missingRequiredFields(builder.openId, "open_id");
    }
    // The object is built directly from the decoded string and the collected unknown fields.
    return new FeishuUserInfo(builder.openId, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, FeishuUserInfo value) throws IOException {
    // The string "abc" encodes as a key byte of 10, a length byte of 3 and three data bytes, 5
    // bytes in all.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.open_id);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FeishuUserInfo value) {
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.open_id)
        + value.unknownFields().size();
  }

  @Override
  public FeishuUserInfo redact(FeishuUserInfo value) {
    FeishuUserInfoBuilder builder = value.newBuilder();
    // Only unknown fields are removed; open_id is kept as it is.
    builder.clearUnknownFields();
    return builder.build();
  }
}
