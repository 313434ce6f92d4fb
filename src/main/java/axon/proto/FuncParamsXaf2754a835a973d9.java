/*
 * Carries just a session ID and opaque context bytes as an immutable Wire message encoded by
 * SessionParamsAdapter. The short constructor supplies empty unknown fields, and newBuilder
 * reverses construction by copying each field into a SessionIdParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SessionIdParamsBuilder;
import app.proto.codec.SessionParamsAdapter;

import okio.ByteString;

public final class FuncParamsXaf2754a835a973d9 extends Message<FuncParamsXaf2754a835a973d9, SessionIdParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXaf2754a835a973d9> ADAPTER = new SessionParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXaf2754a835a973d9.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSION_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Session ID
   */
  public final String session_id;

  public final ByteString _molten_ctx;

  public FuncParamsXaf2754a835a973d9(String session_id, ByteString _molten_ctx) {
    this(session_id, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXaf2754a835a973d9(String session_id, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored unchanged; nothing checks the ID's format or that it is non-empty.
    this.session_id = session_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SessionIdParamsBuilder newBuilder() {
    SessionIdParamsBuilder builder = new SessionIdParamsBuilder();
    builder.sessionId = session_id;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields go to the builder as well, so data under tags not mapped here is kept.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXaf2754a835a973d9.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
