/*
 * Converts OnboardingDetail, which holds one required page_token string at tag 1, to and from
 * protobuf bytes. decode collects tag 1 and keeps all other tags as unknown fields. After the
 * message is closed, it builds the result directly and fails if page_token never appeared. encode
 * and encodedSize cover the same single field plus the unknown bytes.
 */
package app.proto.codec;

import axon.proto.OnboardingDetail;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class OnboardingDetailAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    OnboardingDetailBuilder builder = new OnboardingDetailBuilder();
    long pos = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        // The loop is only left here, so endMessage runs after the last tag has been consumed.
        break;
      } else if (nextTag != 1) {
        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
      } else {
        builder.pageToken = ProtoAdapter.STRING.decode(protoReader);
      }
    }
    // The message is closed before the required-field check, so even a failed decode has read the
    // whole field.
    protoReader.endMessage(pos);
    String str = builder.pageToken;
    if (str != null) {
      // The message is built directly from the builder's fields rather than through build.
      return new OnboardingDetail(builder.pageToken, builder.buildUnknownFields());
    }
    // An input with no tag 1 throws the missing-required-field exception, naming page_token.
    throw Internal.missingRequiredFields(str, "page_token");
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    OnboardingDetail value = (OnboardingDetail) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.page_token);
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    OnboardingDetail value = (OnboardingDetail) obj;
    return value.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_token);
  }

  public OnboardingDetailAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    OnboardingDetailBuilder builder = ((OnboardingDetail) value).newBuilder();
    builder.clearUnknownFields();
    // build here goes through the builder, so its checks apply to the redacted copy.
    return builder.build();
  }
}
