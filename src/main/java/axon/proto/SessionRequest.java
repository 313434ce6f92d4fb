/*
 * An immutable Wire protobuf message carrying a session id, a format string, a
 * MoltenFfiInstanceMsg callback and an opaque _molten_ctx payload. ADAPTER encodes and decodes it.
 * newBuilder copies every field, unknown fields included, into a SessionRequestBuilder, where the
 * context lands in the builder's context field.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SessionRequestBuilder;
import app.proto.codec.SessionCallbackAdapter;

import okio.ByteString;

public final class SessionRequest extends Message<SessionRequest, SessionRequestBuilder> {
  public static final ProtoAdapter<SessionRequest> ADAPTER = new SessionCallbackAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      SessionRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults for the string fields. The constructors store arguments directly and never
   * fall back to these.
   */
  public static final String DEFAULT_SESSION_ID = "";

  public static final String DEFAULT_FORMAT = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String session_id;

  public final String format;

  /**
   * The callback has no declared default, so an absent callback is null.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public SessionRequest(String session_id, String format, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx) {
    // Adds an empty unknown-field set. The argument order must match session_id, format, callback,
    // then context.
    this(session_id, format, callback, _molten_ctx, ByteString.EMPTY);
  }

  public SessionRequest(String session_id, String format, MoltenFfiInstanceMsg callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
    this.format = format;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SessionRequestBuilder newBuilder() {
    SessionRequestBuilder builder = new SessionRequestBuilder();
    builder.sessionId = session_id;
    builder.format = format;
    builder.callback = callback;
    // The context bytes go to the builder's context field, not a moltenCtx field as in sibling
    // messages.
    builder.context = _molten_ctx;
    // Unknown fields are copied so data this class does not model survives a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Session id and format are not shown, only the class name and hash.
    return SessionRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
