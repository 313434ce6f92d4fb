/*
 * Immutable Wire protobuf message that holds a session_id, a format string, a MoltenFfiInstanceMsg
 * callback and a _molten_ctx byte string. SessionFormatCallbackAdapter encodes and decodes it. The
 * full constructor passes the adapter and the unknown fields to Message and then sets the four
 * fields. newBuilder mirrors this by copying them into a SessionParamsBuilder.
 */
package axon.proto;

import app.proto.codec.SessionFormatCallbackAdapter;
import app.proto.codec.SessionParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class SessionParams extends Message<SessionParams, SessionParamsBuilder> {
    /**
     * Both string defaults are empty, but the constructors keep null arguments as null.
     */
    public static final String DEFAULT_FORMAT = "";
    public static final String DEFAULT_SESSION_ID = "";
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SessionParams> ADAPTER = new SessionFormatCallbackAdapter(FieldEncoding.LENGTH_DELIMITED, SessionParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String session_id;
    public final String format;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    /**
     * The argument order is session_id then format, and both are Strings, so swapping them
     * compiles without error.
     */
    public SessionParams(String session_id, String format, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(session_id, format, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return SessionParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public SessionParams(String session_id, String format, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.session_id = session_id;
        this.format = format;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override public SessionParamsBuilder newBuilder() {
        SessionParamsBuilder builder = new SessionParamsBuilder();
        builder.sessionId = this.session_id;
        builder.format = this.format;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // Keeps the unknown fields attached across the builder round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
