/*
 * Reads and writes FuncParamsPersonalizationSetting on the protobuf wire. decode walks the tags
 * into a PersonalizationParamsBuilder, keeps unmatched tags and unrecognised enum numbers as
 * unknown fields, and then builds. encode writes the key, the boolean, the callback and, when
 * present, the context bytes, followed by the unknown fields. encodedSize has to match encode
 * exactly, and redact strips only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsPersonalizationSetting;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.PersonalizationSettingKey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsPersonalizationSetting: key enum at 1, bool at 2, callback message at 3,
 * optional bytes at 255.
 */
public final class PersonalizationSettingRequestAdapter extends ProtoAdapter<FuncParamsPersonalizationSetting> {
  public PersonalizationSettingRequestAdapter(FieldEncoding fieldEncoding, Class<FuncParamsPersonalizationSetting> type) {
    super(fieldEncoding, type);
  }

  @Override
  public FuncParamsPersonalizationSetting decode(ProtoReader reader) throws IOException {
    PersonalizationParamsBuilder builder = new PersonalizationParamsBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          // An enum number that PersonalizationSettingKey has no constant for throws here instead
          // of producing a key.
          try {
            builder.key = PersonalizationSettingKey.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // The raw number is stored as an unknown varint at tag 1, cast to long because varint
            // values are held that way, so re-encoding keeps it. builder.key is left as it was;
            // for example, a value of 9 with no matching constant leaves key unset and writes 9
            // back out.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 2: {
          builder.value = BOOL.decode(reader);
          break;
        }
        case 3: {
          builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
          break;
        }
        case 255: {
          builder.moltenCtx = BYTES.decode(reader);
          break;
        }
        default: {
          // peekFieldEncoding reports the wire type of the current field, so the field can be read
          // raw without knowing its schema.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsPersonalizationSetting value) throws IOException {
    PersonalizationSettingKey.ADAPTER.encodeWithTag(writer, 1, value.key);
    BOOL.encodeWithTag(writer, 2, value.value);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value.callback);
    ByteString ctx = value._molten_ctx;
    if (ctx != null) BYTES.encodeWithTag(writer, 255, ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(FuncParamsPersonalizationSetting value) {
    // Each term must agree with the matching write in encode, since a wrong size corrupts the
    // length prefix when this message is nested inside another.
    int size = PersonalizationSettingKey.ADAPTER.encodedSizeWithTag(1, value.key)
        + BOOL.encodedSizeWithTag(2, value.value)
        + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value.callback)
        + (value._molten_ctx != null ? BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public FuncParamsPersonalizationSetting redact(FuncParamsPersonalizationSetting value) {
    // The key, value, callback and context are kept as they are; only unknown fields, including
    // any saved enum numbers, are dropped.
    PersonalizationParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
