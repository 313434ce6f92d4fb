/*
 * Wire adapter for ShareInfoUpdateRequest. The message has two optional string fields at tags 1
 * and 2. decode collects them into a ShareInfoUpdateRequestBuilder and calls the constructor
 * directly, so no field is required. encode and encodedSize skip each field that is null.
 */
package app.proto.codec;

import axon.proto.ShareInfoUpdateRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShareInfoUpdateRequestAdapter extends ProtoAdapter {
  @Override
  public final Object decode(final ProtoReader reader) throws IOException {
    final ShareInfoUpdateRequestBuilder builder = new ShareInfoUpdateRequestBuilder();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      }
      if (nextTag != 1) {
        if (nextTag != 2) {
          FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
        } else {
          // Tag 2 is stored in shareInfo, and tag 1 below is stored in shareToken.
          builder.shareInfo = ProtoAdapter.STRING.decode(reader);
        }
      } else {
        builder.shareToken = ProtoAdapter.STRING.decode(reader);
      }
    }
    reader.endMessage(token);
    // Both fields are optional here. An empty input yields a message whose two fields are null and
    // which has no unknown fields.
    return new ShareInfoUpdateRequest(builder.shareToken, builder.shareInfo, builder.buildUnknownFields());
  }

  @Override
  public final void encode(final ProtoWriter writer, final Object obj) throws IOException {
    ShareInfoUpdateRequest shareInfoUpdateRequest = (ShareInfoUpdateRequest) obj;
    // new_share_status is written under tag 1 and share_mode under tag 2, each only when non-null.
    String str = shareInfoUpdateRequest.new_share_status;
    if (str != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, str);
    }
    String str2 = shareInfoUpdateRequest.share_mode;
    if (str2 != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 2, str2);
    }
    writer.writeBytes(shareInfoUpdateRequest.unknownFields());
  }

  @Override
  public final int encodedSize(final Object obj) {
    ShareInfoUpdateRequest shareInfoUpdateRequest = (ShareInfoUpdateRequest) obj;
    String str = shareInfoUpdateRequest.new_share_status;
    // A null field adds 0 bytes. Both fields null gives a size equal to the unknown-field length
    // alone, which is 0 for a freshly decoded empty message.
    int encodedSizeWithTag = str != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, str) : 0;
    String str2 = shareInfoUpdateRequest.share_mode;
    return shareInfoUpdateRequest.unknownFields().size() + (str2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str2) : 0) + encodedSizeWithTag;
  }

  public ShareInfoUpdateRequestAdapter(final FieldEncoding fieldEncoding, final Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Both string fields are kept. Only unknown fields are removed.
    ShareInfoUpdateRequestBuilder builder = ((ShareInfoUpdateRequest) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
