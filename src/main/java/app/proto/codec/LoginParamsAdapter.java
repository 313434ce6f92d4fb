/*
 * Reads and writes LoginParams messages, which carry a required nested UserLoginParams at tag 1
 * and optional context bytes at tag 255. decode fills a LoginParamsBuilder and checks params only
 * after the end of the message. encode and encodedSize must list the fields in the same order and
 * with the same null checks. redact strips the unknown fields by rebuilding the message.
 */
package app.proto.codec;

import axon.proto.LoginParams;
import axon.proto.UserLoginParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Codec for LoginParams: tag 1 a nested UserLoginParams and tag 255 the optional
 * context bytes.
 */
public final class LoginParamsAdapter extends ProtoAdapter {
  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    LoginParamsBuilder loginParamsBuilder = new LoginParamsBuilder();
    // The token returned here is what endMessage needs to finish this message.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        // Each branch overwrites its builder field, so if tag 1 appears twice only the later
        // UserLoginParams is kept.
        if (nextTag != 1) {
          if (nextTag != 255) {
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // Fields this codec does not know are stored with their wire encoding, so they survive
            // a decode and re-encode.
            loginParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            loginParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
          }
        } else {
          // The nested message is decoded by UserLoginParams' own adapter, which reads its own
          // length-prefixed part of the input.
          loginParamsBuilder.params = UserLoginParams.ADAPTER.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        // A message without tag 1 is fully read and then rejected by an exception that names
        // "params".
        if (loginParamsBuilder.params != null) {
          return new LoginParams(loginParamsBuilder.params, loginParamsBuilder.moltenCtx, loginParamsBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(
          loginParamsBuilder.params,
          "params"
        );
      }
    }
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    LoginParams funcParamsX951a741eb1972a1f = (LoginParams) obj;
    UserLoginParams.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX951a741eb1972a1f.params);
    ByteString byteString = funcParamsX951a741eb1972a1f._molten_ctx;
    // The context is optional, so tag 255 is written only when it is set.
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsX951a741eb1972a1f.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    LoginParams funcParamsX951a741eb1972a1f = (LoginParams) obj;
    UserLoginParams userLoginParams = funcParamsX951a741eb1972a1f.params;
    ByteString byteString = funcParamsX951a741eb1972a1f._molten_ctx;
    // The context term mirrors encode: 0 when absent; otherwise a two-byte key for tag 255 plus
    // the length prefix and bytes.
    return UserLoginParams.ADAPTER.encodedSizeWithTag(1, userLoginParams) + funcParamsX951a741eb1972a1f.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public LoginParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Nothing but the unknown fields is cleared before rebuilding.
    LoginParamsBuilder builder = ((LoginParams) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
