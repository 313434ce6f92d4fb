/*
 * Immutable Wire protobuf message that pairs a chunk_data byte string with a session_id, alongside
 * a _molten_ctx byte string. SessionChunkAdapter serializes it. The constructor stores the byte
 * strings as passed. newBuilder loads each field and the unknown fields into a
 * SessionChunkRequestBuilder.
 */
package axon.proto;

import app.proto.codec.SessionChunkAdapter;
import app.proto.codec.SessionChunkRequestBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class SessionChunkRequest extends Message<SessionChunkRequest, SessionChunkRequestBuilder> {
    public static final String DEFAULT_SESSION_ID = "";
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SessionChunkRequest> ADAPTER = new SessionChunkAdapter(FieldEncoding.LENGTH_DELIMITED, SessionChunkRequest.class);

    public static final ByteString DEFAULT_CHUNK_DATA = ByteString.EMPTY;
    /**
     * Aliases DEFAULT_CHUNK_DATA, so both defaults are the same ByteString.EMPTY instance.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = DEFAULT_CHUNK_DATA;

    public final String session_id;
    public final ByteString chunk_data;
    public final ByteString _molten_ctx;

    public SessionChunkRequest(String session_id, ByteString chunk_data, ByteString _molten_ctx) {
        // An empty ByteString means no unknown fields are attached.
        this(session_id, chunk_data, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        // Neither the session id nor the chunk bytes appear here. The output is the class name
        // plus the hex hash code.
        return SessionChunkRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public SessionChunkRequest(String session_id, ByteString chunk_data, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.session_id = session_id;
        this.chunk_data = chunk_data;
        this._molten_ctx = _molten_ctx;
    }

    @Override public SessionChunkRequestBuilder newBuilder() {
        SessionChunkRequestBuilder builder = new SessionChunkRequestBuilder();
        builder.sessionId = this.session_id;
        builder.chunkData = this.chunk_data;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
