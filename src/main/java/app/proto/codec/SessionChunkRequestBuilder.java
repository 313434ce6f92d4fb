package app.proto.codec;

import axon.proto.SessionChunkRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builds a SessionChunkRequest. sessionId and chunkData are required, but a zero-length
 * chunkData passes the null check.
 */
public final class SessionChunkRequestBuilder extends Message.Builder<SessionChunkRequest, SessionChunkRequestBuilder> {
  public String sessionId;

  public ByteString chunkData;

  public ByteString moltenCtx;

  @Override
  public final SessionChunkRequest build() {
    String sessionId = this.sessionId;
    if (sessionId == null || chunkData == null) {
      throw Internal.missingRequiredFields(sessionId, "session_id",chunkData, "chunk_data");
    }
    return new SessionChunkRequest(this.sessionId, this.chunkData, this.moltenCtx, super.buildUnknownFields());
  }
}
