/*
 * Encodes and decodes the OAuth init function return with Wire: a required nested response ret on
 * tag 1, optional bytes _molten_ctx on tag 255 and any retained unknown fields. decode reads tags
 * into its builder, throws when ret is absent, and constructs the message from ret, moltenCtx and
 * the unknown fields. redact returns a copy with only the unknown fields cleared.
 */
package app.proto.codec;

import axon.proto.InitSlackOAuthFuncReturn;
import axon.proto.InitSlackOAuthResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnSlackOAuthAdapter2 extends ProtoAdapter<InitSlackOAuthFuncReturn> {
  public FuncReturnSlackOAuthAdapter2(FieldEncoding fieldEncoding, Class<InitSlackOAuthFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(InitSlackOAuthFuncReturn value) {
    int size = 0;
    size += InitSlackOAuthResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    // _molten_ctx is the only field guarded by a null check, so a null context adds 0 bytes. A
    // present one adds a 2-byte key for tag 255, a length varint and its bytes.
    if (value._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, InitSlackOAuthFuncReturn value) throws IOException {
    InitSlackOAuthResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public InitSlackOAuthFuncReturn decode(ProtoReader reader) throws IOException {
    InitSlackOAuthReturnBuilder _b = new InitSlackOAuthReturnBuilder();
    long _token = reader.beginMessage();
    for (int _f; (_f = reader.nextTag()) != -1;) {
      switch (_f) {
        case 1: _b.ret = InitSlackOAuthResponse.ADAPTER.decode(reader); break;
        case 255: _b.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding _fe = reader.peekFieldEncoding();
          // Unrecognised tags are read as raw values in their own wire encoding, so any tag other
          // than 1 and 255 is kept instead of rejected.
          _b.addUnknownField(_f, _fe, _fe.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(_token);
    if (_b.ret == null) throw Internal.missingRequiredFields(_b.ret, "ret");
    return new InitSlackOAuthFuncReturn(_b.ret, _b.moltenCtx, _b.buildUnknownFields());
  }

  @Override
  public InitSlackOAuthFuncReturn redact(InitSlackOAuthFuncReturn value) {
    InitSlackOAuthReturnBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
