/*
 * Encodes and decodes FuncReturnProfileConfig in protobuf wire format, with field 1 holding an
 * AnyClawProfileConfig and field 255 the moltenCtx bytes. decode fills a
 * FuncReturnProfileConfigBuilder and requires the config before constructing the message; encode
 * and encodedSize walk the same fields so that the computed size equals the bytes written. redact
 * returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileConfig;
import axon.proto.FuncReturnProfileConfig;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ProfileConfigFuncReturnAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    FuncReturnProfileConfigBuilder builder = new FuncReturnProfileConfigBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        break;
      }
      if (tag == 1) {
        // A repeated field 1 replaces the earlier value, so the last config in the input wins.
        builder.config = AnyClawProfileConfig.ADAPTER.decode(reader);
      } else if (tag != 255) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.moltenCtx = BYTES.decode(reader);
      }
    }
    reader.endMessage(token);
    AnyClawProfileConfig anyClawProfileConfig = builder.config;
    if (anyClawProfileConfig != null) {
      return new FuncReturnProfileConfig(builder.config, builder.moltenCtx, builder.buildUnknownFields());
    }
    // The field is reported under its wire name "ret", the same field that encode reads back as
    // funcReturn.ret.
    throw Internal.missingRequiredFields(anyClawProfileConfig, "ret");
  }

  @Override
  public final void encode(ProtoWriter writer, Object obj) throws IOException {
    FuncReturnProfileConfig funcReturn = (FuncReturnProfileConfig) obj;
    // Written without a null check, relying on decode having required the config.
    AnyClawProfileConfig.ADAPTER.encodeWithTag(writer, 1, funcReturn.ret);
    ByteString byteString = funcReturn._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(writer, 255, byteString);
    }
    writer.writeBytes(funcReturn.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    FuncReturnProfileConfig funcReturn = (FuncReturnProfileConfig) obj;
    int encodedSizeWithTag =
        AnyClawProfileConfig.ADAPTER.encodedSizeWithTag(1, funcReturn.ret);
    ByteString byteString = funcReturn._molten_ctx;
    // E.g. a 10-byte config gives 1 key + 1 length + 10 = 12 bytes, and a 5-byte moltenCtx adds 2
    // + 1 + 5 = 8, for 20 plus any unknown-field bytes.
    return funcReturn.unknownFields().size() + encodedSizeWithTag
        + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public ProfileConfigFuncReturnAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    FuncReturnProfileConfigBuilder builder = ((FuncReturnProfileConfig) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
