/*
 * Immutable Wire message carrying a session id, a MoltenFfiInstanceMsg under final_callback and
 * _molten_ctx bytes, serialized through the SessionCallbackParamsAdapter held in ADAPTER.
 * newBuilder copies every field and the unknown fields into a SessionParamsBuilder2, so a modified
 * copy can be built without touching this instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SessionParamsBuilder2;
import app.proto.codec.SessionCallbackParamsAdapter;

import okio.ByteString;

public final class FuncParamsXa1c5586f68c3e574 extends Message<FuncParamsXa1c5586f68c3e574, SessionParamsBuilder2> {
  /**
   * Every constructor hands this adapter to the superclass, so it controls encoding;
   * LENGTH_DELIMITED is the framing used for embedded messages.
   */
  public static final ProtoAdapter<FuncParamsXa1c5586f68c3e574> ADAPTER = new SessionCallbackParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      FuncParamsXa1c5586f68c3e574.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSION_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String session_id;

  public final MoltenFfiInstanceMsg final_callback;

  public final ByteString _molten_ctx;

  public FuncParamsXa1c5586f68c3e574(String session_id, MoltenFfiInstanceMsg final_callback,
      ByteString _molten_ctx) {
    // Starts with no unknown fields, as for a message built in code rather than decoded.
    this(session_id, final_callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXa1c5586f68c3e574(String session_id, MoltenFfiInstanceMsg final_callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
    this.final_callback = final_callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SessionParamsBuilder2 newBuilder() {
    SessionParamsBuilder2 builder = new SessionParamsBuilder2();
    // Builder names differ here: session_id becomes sessionId, final_callback becomes
    // finalCallback and _molten_ctx becomes moltenCtx.
    builder.sessionId = session_id;
    builder.finalCallback = final_callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsXa1c5586f68c3e574.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
