/*
 * Maps AccessRulesFuncReturn to and from the protobuf wire format, passing the
 * GetAccessRulesResponse payload to that message's own adapter. decode collects fields in a
 * builder, throws when tag 1 never appeared, and builds through the constructor. encode writes tag
 * 1, the optional tag 255 and the preserved unknown fields, and encodedSize must count exactly
 * those bytes. redact only strips unknown fields.
 */
package app.proto.codec;

import axon.proto.AccessRulesFuncReturn;
import axon.proto.GetAccessRulesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for AccessRulesFuncReturn. Tag 1 holds a required GetAccessRulesResponse, and
 * tag 255 holds optional bytes.
 */
public final class FuncReturnGetAccessRulesResponseAdapter extends ProtoAdapter<AccessRulesFuncReturn> {
  public FuncReturnGetAccessRulesResponseAdapter(FieldEncoding fieldEncoding, Class<AccessRulesFuncReturn> type) {
    super(fieldEncoding, type);
  }

  @Override
  public AccessRulesFuncReturn decode(ProtoReader reader) throws IOException {
    FuncReturnAccessRulesBuilder builder = new FuncReturnAccessRulesBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          // The nested response arrives length-delimited. If tag 1 occurs twice, the later message
          // replaces the earlier one instead of being merged with it.
          builder.rules = GetAccessRulesResponse.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    if (builder.rules == null) {
      // The error names the proto field ret, which the builder holds as rules.
      throw Internal.missingRequiredFields(builder.rules, "ret");
    }
    return new AccessRulesFuncReturn(builder.rules, builder.moltenCtx, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, AccessRulesFuncReturn value) throws IOException {
    GetAccessRulesResponse.ADAPTER.encodeWithTag(writer, 1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    if (_molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, _molten_ctx);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(AccessRulesFuncReturn value) {
    int result = 0;
    // The nested size covers the key, the length prefix and the response's own encoded size, so it
    // has to agree with what GetAccessRulesResponse.ADAPTER writes.
    result += GetAccessRulesResponse.ADAPTER.encodedSizeWithTag(1, value.ret);
    ByteString _molten_ctx = value._molten_ctx;
    result += _molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, _molten_ctx) : 0;
    result += value.unknownFields().size();
    return result;
  }

  @Override
  public AccessRulesFuncReturn redact(AccessRulesFuncReturn value) {
    FuncReturnAccessRulesBuilder builder = value.newBuilder();
    // No redact call is made on the nested response; only clearUnknownFields runs before build.
    builder.clearUnknownFields();
    return builder.build();
  }
}
