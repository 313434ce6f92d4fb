/*
 * Encodes and decodes UserLoginParams as protobuf: a string at tag 1, repeated strings at tag 2,
 * optional strings at tags 3 to 7, and a string-to-string map at tag 8. A single map adapter built
 * in the constructor is shared by decode, encode and encodedSize. decode sets fields on a
 * UserLoginParamsBuilder and returns its build(). encode writes the tags in ascending order
 * followed by any unknown fields, and encodedSize counts the same fields under the same null
 * checks.
 */
package app.proto.codec;

import axon.proto.UserLoginParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class UserLoginParamsAdapter extends ProtoAdapter {
  /**
   * Adapter for the tag 8 map, with strings as both keys and values; it is created once and reused
   * on every call.
   */
  public final ProtoAdapter customHeaderAdapter;

  public UserLoginParamsAdapter() {
    // The wire encoding is fixed to length-delimited and the class to UserLoginParams, so this
    // adapter takes no constructor arguments.
    super(FieldEncoding.LENGTH_DELIMITED, UserLoginParams.class);
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    this.customHeaderAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
  }

  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    UserLoginParamsBuilder userLoginParamsBuilder = new UserLoginParamsBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      switch (nextTag) {
        case -1:
          protoReader.endMessage(beginMessage);
          return userLoginParamsBuilder.build();
        case 1:
          userLoginParamsBuilder.userId = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 2:
          // Each tag 2 occurrence holds one string and is appended, so the list keeps the order in
          // which entries arrived and may hold duplicates.
          userLoginParamsBuilder.roles.add(ProtoAdapter.STRING.decode(protoReader));
          break;
        case 3:
          userLoginParamsBuilder.nickname = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 4:
          userLoginParamsBuilder.email = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 5:
          userLoginParamsBuilder.phone = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 6:
          userLoginParamsBuilder.avatar = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 7:
          userLoginParamsBuilder.locale = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 8:
          // Each tag 8 occurrence decodes to a map that is merged with putAll, so when a key
          // appears twice the later value wins.
          userLoginParamsBuilder.attributes.putAll((Map) this.customHeaderAdapter.decode(protoReader));
          break;
        default:
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          userLoginParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    UserLoginParams userLoginParams = (UserLoginParams) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    protoAdapter.encodeWithTag(protoWriter, 1, userLoginParams.user_id);
    // The repeated adapter writes each list element as its own tag 2 field, so an empty list adds
    // no bytes.
    protoAdapter.asRepeated().encodeWithTag(protoWriter, 2, userLoginParams.user_cookies);
    String str = userLoginParams.ua;
    if (str != null) {
      protoAdapter.encodeWithTag(protoWriter, 3, str);
    }
    String str2 = userLoginParams.env;
    if (str2 != null) {
      protoAdapter.encodeWithTag(protoWriter, 4, str2);
    }
    String str3 = userLoginParams.tt_env;
    if (str3 != null) {
      protoAdapter.encodeWithTag(protoWriter, 5, str3);
    }
    String str4 = userLoginParams.language;
    if (str4 != null) {
      protoAdapter.encodeWithTag(protoWriter, 6, str4);
    }
    String str5 = userLoginParams.provider;
    if (str5 != null) {
      protoAdapter.encodeWithTag(protoWriter, 7, str5);
    }
    // The map is written last among the known fields, with one tag 8 entry per key, and the
    // unknown fields follow it.
    this.customHeaderAdapter.encodeWithTag(protoWriter, 8, userLoginParams.custom_header);
    protoWriter.writeBytes(userLoginParams.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    UserLoginParams userLoginParams = (UserLoginParams) obj;
    ProtoAdapter protoAdapter = ProtoAdapter.STRING;
    String str = userLoginParams.ua;
    // The size starts from tags 1 and 2, which are counted unconditionally; each optional string
    // is added only under the same non-null check that encode applies, so a ua of "x" adds 1 + 1 +
    // 1 = 3 bytes.
    int encodedSizeWithTag = protoAdapter.asRepeated().encodedSizeWithTag(2, userLoginParams.user_cookies) + protoAdapter.encodedSizeWithTag(1, userLoginParams.user_id);
    if (str != null) {
      encodedSizeWithTag += protoAdapter.encodedSizeWithTag(3, str);
    }
    String str2 = userLoginParams.env;
    if (str2 != null) {
      encodedSizeWithTag += protoAdapter.encodedSizeWithTag(4, str2);
    }
    String str3 = userLoginParams.tt_env;
    if (str3 != null) {
      encodedSizeWithTag += protoAdapter.encodedSizeWithTag(5, str3);
    }
    String str4 = userLoginParams.language;
    if (str4 != null) {
      encodedSizeWithTag += protoAdapter.encodedSizeWithTag(6, str4);
    }
    String str5 = userLoginParams.provider;
    if (str5 != null) {
      encodedSizeWithTag += protoAdapter.encodedSizeWithTag(7, str5);
    }
    return userLoginParams.unknownFields().size() + this.customHeaderAdapter.encodedSizeWithTag(8, userLoginParams.custom_header) + encodedSizeWithTag;
  }

  @Override
  public Object redact(Object value) {
    UserLoginParamsBuilder builder = ((UserLoginParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
