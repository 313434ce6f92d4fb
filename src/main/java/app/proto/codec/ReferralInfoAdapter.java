/*
 * Serialises ReferralInfo, which carries name, email, user id, a registration time and a reward
 * enum under tags 1 to 5. encode writes the five tags in order and then the preserved unknown
 * bytes, and encodedSize sums the same five fields plus those bytes. decode fills a
 * ReferralInfoBuilder until the reader runs out of tags. Reward numbers unknown to
 * ReferralRewardType survive as unknown varints and do not fail the decode.
 */
package app.proto.codec;

import axon.proto.ReferralInfo;
import axon.proto.ReferralRewardType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReferralInfoAdapter extends ProtoAdapter {
  public ReferralInfoAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
    super(fieldEncoding, (Class<Object>) cls);
  }

  @Override
  public final int encodedSize(Object obj) {
    ReferralInfo referralInfo = (ReferralInfo) obj;
    // Every field is counted without a null check, matching encode, which writes all five
    // unconditionally. Listing the tags from 5 down does not change the sum.
    return referralInfo.unknownFields().size() + ReferralRewardType.ADAPTER
        .encodedSizeWithTag(5, referralInfo.reward) + ProtoAdapter.INT64.encodedSizeWithTag(4, referralInfo.registered_at) + ProtoAdapter.STRING
        .encodedSizeWithTag(3, referralInfo.user_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, referralInfo.email) + ProtoAdapter.STRING.encodedSizeWithTag(1, referralInfo.name);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    ReferralInfoBuilder referralInfoBuilder = new ReferralInfoBuilder();
    long beginMessage = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        break;
      } else if (nextTag == 1) {
        referralInfoBuilder.name = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        referralInfoBuilder.email = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 3) {
        referralInfoBuilder.userId = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag != 4) {
        if (nextTag != 5) {
          FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
          referralInfoBuilder
              .addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter()
                  .decode(reader));
        } else {
          try {
            referralInfoBuilder.reward = ReferralRewardType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            referralInfoBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
          }
        }
      } else {
        referralInfoBuilder.registeredAt = ProtoAdapter.INT64.decode(reader);
      }
    }
    // Closes the message scope opened by beginMessage before the builder is turned into the
    // message.
    reader.endMessage(beginMessage);
    return referralInfoBuilder.build();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    ReferralInfo referralInfo = (ReferralInfo) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, referralInfo.name);
    ProtoAdapter.STRING
        .encodeWithTag(protoWriter, 2, referralInfo.email);
    ProtoAdapter.STRING
        .encodeWithTag(protoWriter, 3, referralInfo.user_id);
    ProtoAdapter.INT64
        .encodeWithTag(protoWriter, 4, referralInfo.registered_at);
    ReferralRewardType.ADAPTER.encodeWithTag(protoWriter, 5, referralInfo.reward);
    protoWriter.writeBytes(referralInfo.unknownFields());
  }

  @Override
  public Object redact(Object value) {
    // Redaction only strips unknown fields; name, email and the other known values pass through
    // unchanged.
    ReferralInfoBuilder builder = ((ReferralInfo) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
