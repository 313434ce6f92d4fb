/*
 * Converts ShareInfoResponse to and from protobuf wire bytes. Tag 1 is a nested SharePageMeta,
 * tags 2 and 3 are strings, and tag 4 is a bool. This message has no tag-255 context. decode
 * collects fields into a ShareInfoResponseBuilder, retaining unknown tags. encode writes tags 1 to
 * 4 and then the unknown bytes, and encodedSize must match that output exactly.
 */
package app.proto.codec;

import axon.proto.ShareInfoResponse;
import axon.proto.SharePageMeta;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShareInfoResponseAdapter extends ProtoAdapter {
  public ShareInfoResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    ShareInfoResponseBuilder builder = new ShareInfoResponseBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      // The nested ifs dispatch on tags 1 to 4. A repeated tag keeps only its last value.
      if (nextTag != 1) {
        if (nextTag != 2) {
          if (nextTag != 3) {
            if (nextTag != 4) {
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              // Other tags are decoded raw with the peeked wire type and kept for re-emission by
              // encode.
              builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              builder.allowWorkspace = ProtoAdapter.BOOL.decode(protoReader);
            }
          } else {
            builder.shareMode = ProtoAdapter.STRING.decode(protoReader);
          }
        } else {
          builder.shareStatus = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        // The nested page metadata is decoded by its own adapter, which reads its length-prefixed
        // bytes.
        builder.pageMeta = SharePageMeta.ADAPTER.decode(protoReader);
      }
    }
    protoReader.endMessage(beginMessage);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    ShareInfoResponse shareInfoResponse = (ShareInfoResponse) obj;
    SharePageMeta.ADAPTER.encodeWithTag(protoWriter, 1, shareInfoResponse.page_meta);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, shareInfoResponse.share_status);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, shareInfoResponse.share_mode);
    // As a varint, true takes a 1-byte key (4 << 3 = 32) and 1 value byte, which is 2 bytes.
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, shareInfoResponse.allow_workspace);
    protoWriter.writeBytes(shareInfoResponse.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    ShareInfoResponse shareInfoResponse = (ShareInfoResponse) obj;
    // The terms run from tag 4 down to tag 1 here, which is harmless because only the total must
    // equal what encode writes.
    return ProtoAdapter.BOOL.encodedSizeWithTag(4, shareInfoResponse.allow_workspace) + ProtoAdapter.STRING.encodedSizeWithTag(3, shareInfoResponse.share_mode) + ProtoAdapter.STRING.encodedSizeWithTag(2, shareInfoResponse.share_status) + SharePageMeta.ADAPTER.encodedSizeWithTag(1, shareInfoResponse.page_meta) + 0 + shareInfoResponse.unknownFields().size();
  }

  @Override
  public Object redact(Object value) {
    // Only this message's unknown fields are cleared, and the nested page_meta is kept as it
    // stands.
    ShareInfoResponseBuilder builder = ((ShareInfoResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
