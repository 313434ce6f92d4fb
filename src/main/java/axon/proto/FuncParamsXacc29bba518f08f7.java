/*
 * Gathers a session ID, a format string, a send interval in milliseconds, a callback handle and
 * opaque context bytes into an immutable Wire message encoded by SessionStreamParamsAdapter. The
 * five-argument constructor adds empty unknown fields, and newBuilder maps each field onto a
 * SessionStartBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SessionStartBuilder;
import app.proto.codec.SessionStreamParamsAdapter;

import okio.ByteString;

public final class FuncParamsXacc29bba518f08f7 extends Message<FuncParamsXacc29bba518f08f7, SessionStartBuilder> {
  public static final ProtoAdapter<FuncParamsXacc29bba518f08f7> ADAPTER = new SessionStreamParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXacc29bba518f08f7.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSION_ID = "";

  public static final String DEFAULT_FORMAT = "";

  public static final Long DEFAULT_SEND_INTERVAL_MS = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Session ID
   */
  public final String session_id;

  public final String format;

  /**
   * Send interval (ms)
   */
  public final Long send_interval_ms;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsXacc29bba518f08f7(String session_id, String format, Long send_interval_ms,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Argument order matters: session_id comes before format, and both are String.
    this(session_id, format, send_interval_ms, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXacc29bba518f08f7(String session_id, String format, Long send_interval_ms,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
    this.format = format;
    this.send_interval_ms = send_interval_ms;
    // The callback is stored by reference, and newBuilder hands the same reference on.
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SessionStartBuilder newBuilder() {
    SessionStartBuilder builder = new SessionStartBuilder();
    builder.sessionId = session_id;
    builder.format = format;
    builder.sendIntervalMs = send_interval_ms;
    builder.callback = callback;
    // The context lands in the builder field named context, not moltenCtx.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXacc29bba518f08f7.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
