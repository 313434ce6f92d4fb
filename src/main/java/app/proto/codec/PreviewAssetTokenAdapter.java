/*
 * Converts PreviewAssetToken to and from protobuf bytes as two strings, kind at tag 1 and token at
 * tag 2, plus any unknown fields carried through. decode reads into a PreviewAssetTokenBuilder
 * until the message ends and leaves any checks to its build. encode and encodedSize cover the same
 * three parts, so the reported size matches the written bytes.
 */
package app.proto.codec;

import axon.proto.PreviewAssetToken;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PreviewAssetTokenAdapter extends ProtoAdapter<PreviewAssetToken> {
  public PreviewAssetTokenAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final PreviewAssetToken decode(ProtoReader protoReader) throws IOException {
    PreviewAssetTokenBuilder builder = new PreviewAssetTokenBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag == 1) {
          builder.kind = ProtoAdapter.STRING.decode(protoReader);
        } else if (nextTag != 2) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          builder.token = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        return builder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, PreviewAssetToken previewAssetToken) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, previewAssetToken.kind);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, previewAssetToken.token);
    protoWriter.writeBytes(previewAssetToken.unknownFields());
  }

  @Override
  public final int encodedSize(PreviewAssetToken previewAssetToken) {
    // Each string costs one key byte, one length byte and its UTF-8 bytes. For example, kind "ab"
    // and token "xyz" with no unknown fields give (1 + 1 + 2) + (1 + 1 + 3) = 9 bytes.
    return previewAssetToken.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(2, previewAssetToken.token) + ProtoAdapter.STRING.encodedSizeWithTag(1, previewAssetToken.kind);
  }

  @Override
  public PreviewAssetToken redact(PreviewAssetToken value) {
    PreviewAssetTokenBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
