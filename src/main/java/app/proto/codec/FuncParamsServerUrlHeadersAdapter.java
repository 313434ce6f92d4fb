/*
 * Encodes, decodes, sizes and redacts FuncParamsServerUrlHeaders in protobuf wire format. decode
 * fills a FuncParamsServerUrlHeadersBuilder tag by tag and then builds from it. encode and
 * encodedSize cover the same three fields plus the kept unknown bytes, and they must agree so that
 * the declared length matches the bytes written.
 */
package app.proto.codec;

import axon.proto.FuncParamsServerUrlHeaders;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

/**
 * Adapter for {@link FuncParamsServerUrlHeaders}: server_url at tag 1, headers at tag 2, _molten_ctx at tag 255. Unknown tags are kept.
 */
public final class FuncParamsServerUrlHeadersAdapter extends ProtoAdapter<FuncParamsServerUrlHeaders> {
  /**
   * Writes each map entry as its own tag-2 record, with the key at 1 and the value at 2. One entry
   * "a"→"b" costs 1 key byte, 1 length byte and 3 + 3 bytes inside, 8 bytes in all.
   */
  private final ProtoAdapter<Map<String, String>> headersAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

  public FuncParamsServerUrlHeadersAdapter(FieldEncoding fieldEncoding, Class<FuncParamsServerUrlHeaders> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(FuncParamsServerUrlHeaders value) {
    int size = value.unknownFields().size();
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.server_url);
    size += headersAdapter.encodedSizeWithTag(2, value.headers);
    // Tag 255's key is (255 << 3) | 2 = 2042, which needs a two-byte varint, so 3 context bytes
    // cost 2 + 1 + 3 = 6. A null value adds 0 here, and encode writes nothing for it.
    size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FuncParamsServerUrlHeaders value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.server_url);
    headersAdapter.encodeWithTag(writer, 2, value.headers);
    ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public FuncParamsServerUrlHeaders decode(ProtoReader reader) throws IOException {
    FuncParamsServerUrlHeadersBuilder builder = new FuncParamsServerUrlHeadersBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.serverUrl = ProtoAdapter.STRING.decode(reader); break;
        // Each tag-2 record decodes to a one-entry map, so putAll gathers the entries across
        // records. If a key repeats, the last value is kept.
        case 2: builder.headers.putAll(headersAdapter.decode(reader)); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public FuncParamsServerUrlHeaders redact(FuncParamsServerUrlHeaders value) {
    FuncParamsServerUrlHeadersBuilder builder = value.newBuilder();
    // Only unknown fields are dropped. The URL, the headers and the context are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
