/*
 * Converts FuncParamsServerConfig to and from protobuf wire bytes. decode walks the tags into a
 * ServerConfigBuilder, checks server_url itself and constructs the message directly. encode and
 * encodedSize cover the same fields in the same order, so they must change together. Unrecognized
 * tags are kept as unknown fields and written after the known ones, so that data survives a decode
 * and encode round trip.
 */
package app.proto.codec;

import axon.proto.FuncParamsServerConfig;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

/**
 * Wire adapter for FuncParamsServerConfig. Tag 1 is the server URL, 2 a string-to-string
 * headers map and 255 the context bytes.
 */
public final class ServerHeadersAdapter extends ProtoAdapter {
  public final ProtoAdapter headersAdapter;

  public ServerHeadersAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FuncParamsServerConfig.class);
    // The map adapter is created once here and shared by decode, encode and encodedSize.
    headersAdapter = newMapAdapter(STRING, STRING);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    ServerConfigBuilder builder = new ServerConfigBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up, which ends the loop.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1:
          builder.serverUrl = STRING.decode(reader);
          break;
        case 2:
          // putAll merges rather than replaces, so headers spread over several tag-2 fields
          // accumulate, and a key seen twice keeps the value read last.
          builder.headers.putAll((Map) headersAdapter.decode(reader));
          break;
        case 255:
          builder.context = BYTES.decode(reader);
          break;
        // Unrecognized tags are read with the raw adapter for their wire encoding and stored so
        // that encode can write them back.
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    // The token from beginMessage must be passed back here to close this message's scope before
    // the required field is checked.
    reader.endMessage(token);
    // The check is done here because the message is constructed directly rather than through
    // builder.build().
    if (builder.serverUrl == null) {
      throw Internal.missingRequiredFields(builder.serverUrl, "server_url");
    }
    return new FuncParamsServerConfig(builder.serverUrl, builder.headers, builder.context, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsServerConfig source = (FuncParamsServerConfig) value;
    STRING.encodeWithTag(writer, 1, source.server_url);
    headersAdapter.encodeWithTag(writer, 2, source.headers);
    // The context is optional: when it is null nothing is written, and encodedSize makes the same
    // test, so the computed size matches the bytes written.
    if (source._molten_ctx != null) {
        BYTES.encodeWithTag(writer, 255, source._molten_ctx);
    }
    writer.writeBytes(source.unknownFields());
  }

  @Override
  public int encodedSize(Object value) {
    FuncParamsServerConfig source = (FuncParamsServerConfig) value;
    int size = 0;
    size += STRING.encodedSizeWithTag(1, source.server_url);
    size += headersAdapter.encodedSizeWithTag(2, source.headers);
    // Tag 255 needs a two-byte key because (255 << 3) | 2 = 2042 is above 127, so a 4-byte context
    // adds 2 + 1 + 4 = 7 bytes.
    size += source._molten_ctx != null ? BYTES.encodedSizeWithTag(255, source._molten_ctx) : 0;
    size += source.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Returns a copy with the unknown fields dropped; no known field, headers included, is cleared
    // here.
    ServerConfigBuilder builder = ((FuncParamsServerConfig) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
