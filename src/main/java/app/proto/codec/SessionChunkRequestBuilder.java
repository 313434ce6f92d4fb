package app.proto.codec;

import axon.proto.FuncParamsX57b43a9a6bd1855f;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builds a FuncParamsX57b43a9a6bd1855f. sessionId and chunkData are required, but a zero-length
 * chunkData passes the null check.
 */
public final class SessionChunkRequestBuilder extends Message.Builder {
  public String sessionId;

  public ByteString chunkData;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX57b43a9a6bd1855f build() {
    String sessionId = this.sessionId;
    if (sessionId == null || chunkData == null) {
      throw Internal.missingRequiredFields(sessionId, "session_id",chunkData, "chunk_data");
    }
    return new FuncParamsX57b43a9a6bd1855f(this.sessionId, this.chunkData, this.moltenCtx, super.buildUnknownFields());
  }
}
