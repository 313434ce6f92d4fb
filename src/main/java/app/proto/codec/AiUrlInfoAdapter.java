/*
 * Converts AiUrlInfo messages to and from protobuf bytes, using four string fields at tags 1 to 4
 * and carrying along any other tag it meets. decode fills an AiUrlInfoBuilder until the reader
 * reports the end of the message. encode writes the known tags in ascending order and then the
 * saved unknown bytes. encodedSize adds up exactly the same pieces, so the length it predicts
 * matches what encode writes. redact returns a copy with only the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.AiUrlInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AiUrlInfoAdapter extends ProtoAdapter {
  public AiUrlInfoAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    AiUrlInfoBuilder aiUrlInfoBuilder = new AiUrlInfoBuilder();
    // The token from beginMessage must be handed back to endMessage after the loop; nextTag
    // returns -1 once this message's bytes are used up.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        aiUrlInfoBuilder.sourceUrl = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 2) {
        aiUrlInfoBuilder.imageUrl = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 3) {
        aiUrlInfoBuilder.thumbnailUrl = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag != 4) {
        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
        aiUrlInfoBuilder.addUnknownField(
            nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        aiUrlInfoBuilder.linkUrl = ProtoAdapter.STRING.decode(protoReader);
      }
    }
    protoReader.endMessage(token);
    return aiUrlInfoBuilder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    AiUrlInfo aiUrlInfo = (AiUrlInfo) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    // Tag 1 is passed to the adapter without a null check, while tags 2 to 4 below are written
    // only when non-null.
    protoAdapter.encodeWithTag(protoWriter, 1, aiUrlInfo.source_url);
    String str = aiUrlInfo.url_body;
    if (str != null) {
      protoAdapter.encodeWithTag(protoWriter, 2, str);
    }
    String str2 = aiUrlInfo.url_description;
    if (str2 != null) {
      protoAdapter.encodeWithTag(protoWriter, 3, str2);
    }
    String str3 = aiUrlInfo.summary;
    if (str3 != null) {
      protoAdapter.encodeWithTag(protoWriter, 4, str3);
    }
    // Unknown fields kept by decode are appended after the known tags, so a decode-then-encode
    // round trip preserves them.
    protoWriter.writeBytes(aiUrlInfo.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    AiUrlInfo aiUrlInfo = (AiUrlInfo) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(1, aiUrlInfo.source_url);
    String str = aiUrlInfo.url_body;
    int encodedSizeWithTag2 =
        encodedSizeWithTag + (str != null ? protoAdapter.encodedSizeWithTag(2, str) : 0);
    String str2 = aiUrlInfo.url_description;
    int encodedSizeWithTag3 =
        encodedSizeWithTag2 + (str2 != null ? protoAdapter.encodedSizeWithTag(3, str2) : 0);
    String str3 = aiUrlInfo.summary;
    // Every field counted here must be one encode writes. A tag-2 string "ab", for example, costs
    // 1 key byte, 1 length byte and 2 UTF-8 bytes, which is 4.
    return aiUrlInfo.unknownFields().size()
        + encodedSizeWithTag3
        + (str3 != null ? protoAdapter.encodedSizeWithTag(4, str3) : 0);
  }

  @Override
  public Object redact(Object value) {
    AiUrlInfoBuilder builder = ((AiUrlInfo) value).newBuilder();
    // Only the unknown fields are cleared; all four strings are copied as they are.
    builder.clearUnknownFields();
    return builder.build();
  }
}
