/*
 * Converts SessionChunkRequest to and from protobuf bytes. decode reads the session id, the chunk
 * bytes and optional field 255 into a SessionChunkRequestBuilder, and keeps other tags as unknown
 * fields. encode writes tags 1, 2 and 255 in that order, then the unknown bytes. encodedSize
 * repeats the same terms and the same null check on field 255, so the length an enclosing message
 * declares matches the bytes written.
 */
package app.proto.codec;

import axon.proto.SessionChunkRequest;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for SessionChunkRequest: a session id, a raw byte chunk and the optional field 255.
 */
public final class SessionChunkAdapter extends ProtoAdapter<SessionChunkRequest> {
  public SessionChunkAdapter(FieldEncoding fieldEncoding, Class<SessionChunkRequest> type) {
    super(fieldEncoding, type);
  }

  @Override
  public SessionChunkRequest decode(ProtoReader reader) throws IOException {
    SessionChunkRequestBuilder builder = new SessionChunkRequestBuilder();
    long token = reader.beginMessage();
    // Reads until nextTag returns -1. A repeated tag replaces the earlier value rather than
    // joining chunks.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.sessionId = ProtoAdapter.STRING.decode(reader); break;
        // The chunk is kept as raw bytes, with no decoding of its contents.
        case 2: builder.chunkData = ProtoAdapter.BYTES.decode(reader); break;
        case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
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
  public void encode(ProtoWriter writer, SessionChunkRequest value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id);
    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.chunk_data);
    // Field 255 is emitted only when present, matching the conditional term in encodedSize.
    if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(SessionChunkRequest value) {
    // Example: a 300-byte chunk on tag 2 adds 1 byte of key, 2 bytes of length (300 is at least
    // 128) and 300 bytes of data, so 303 in total.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
      + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.chunk_data)
      + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
      + value.unknownFields().size();
  }

  @Override
  public SessionChunkRequest redact(SessionChunkRequest value) {
    // Only unknown fields are cleared. The chunk bytes and field 255 go to build as they are on
    // the builder from newBuilder.
    SessionChunkRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
