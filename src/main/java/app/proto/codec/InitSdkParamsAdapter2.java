/*
 * Converts InitSdkParams messages to and from protobuf bytes through Wire's ProtoAdapter contract.
 * decode fills an InitSdkParamsBuilder from tags 1 to 9 and keeps any other tag as an unknown
 * field. encode writes the known fields in tag order and then the saved unknown bytes. encodedSize
 * has to add up exactly the bytes encode writes, and redact returns a copy without the unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.InitSdkParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InitSdkParamsAdapter2 extends ProtoAdapter<InitSdkParams> {
  public InitSdkParamsAdapter2(FieldEncoding fieldEncoding, Class<InitSdkParams> type) {
    super(fieldEncoding, type);
  }

  @Override
  public InitSdkParams decode(ProtoReader reader) throws IOException {
        InitSdkParamsBuilder builder = new InitSdkParamsBuilder();
    // The token from beginMessage must be handed back to endMessage once nextTag reports -1, which
    // closes this message's bounds within the reader.
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        // Each case assigns rather than appends, so when a tag repeats in the input the last value
        // read wins.
        case 1: builder.sdkPath  = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.versionCode  = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.aid  = ProtoAdapter.INT64.decode(reader); break;
        case 4: builder.devicePlatform  = ProtoAdapter.STRING.decode(reader); break;
        case 5: builder.channel  = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.locale  = ProtoAdapter.STRING.decode(reader); break;
        case 7: builder.appName  = ProtoAdapter.STRING.decode(reader); break;
        case 8: builder.timezone  = ProtoAdapter.STRING.decode(reader); break;
        case 9: builder.debug  = ProtoAdapter.BOOL.decode(reader); break;
        // Tags this adapter does not know are read with the raw adapter for their wire type and
        // kept on the builder, so encode can write them back unchanged.
        default: {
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
  public void encode(ProtoWriter writer, InitSdkParams value) throws IOException {
    InitSdkParams msg = value;
    ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.sdk_path );
    ProtoAdapter.STRING.encodeWithTag(writer, 2, msg.version_code );
    // Tag 3 is a varint: an aid of 1000 needs ten bits, so it takes two value bytes plus one key
    // byte.
    ProtoAdapter.INT64.encodeWithTag(writer, 3, msg.aid );
    ProtoAdapter.STRING.encodeWithTag(writer, 4, msg.device_platform );
    ProtoAdapter.STRING.encodeWithTag(writer, 5, msg.channel );
    // Tags 6 to 9 are written only when set, and encodedSize applies the same null checks so the
    // two stay in step.
    if (msg.locale != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, msg.locale );
    if (msg.app_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, msg.app_name );
    if (msg.timezone != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, msg.timezone );
    if (msg.is_debug != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, msg.is_debug );
    // Unknown fields kept by decode are written after all known fields, whatever their tag
    // numbers.
    writer.writeBytes(msg.unknownFields());
  }

  @Override
  public int encodedSize(InitSdkParams value) {
    InitSdkParams msg = value;
    int _size = 0;
    _size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.sdk_path);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(2, msg.version_code);
    _size += ProtoAdapter.INT64.encodedSizeWithTag(3, msg.aid);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(4, msg.device_platform);
    _size += ProtoAdapter.STRING.encodedSizeWithTag(5, msg.channel);
    if (msg.locale != null) _size += ProtoAdapter.STRING.encodedSizeWithTag(6, msg.locale);
    if (msg.app_name != null) _size += ProtoAdapter.STRING.encodedSizeWithTag(7, msg.app_name);
    if (msg.timezone != null) _size += ProtoAdapter.STRING.encodedSizeWithTag(8, msg.timezone);
    if (msg.is_debug != null) _size += ProtoAdapter.BOOL.encodedSizeWithTag(9, msg.is_debug);
    _size += msg.unknownFields().size();
    return _size;
  }

  @Override
  public InitSdkParams redact(InitSdkParams value) {
    // Only the unknown fields are removed; every known field is kept as it is.
    InitSdkParamsBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
