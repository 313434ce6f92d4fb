/*
 * Immutable Wire message that opens a session: an AsrSessionType, an AsrEntryScene, a callback
 * instance handle and opaque _molten_ctx bytes. ADAPTER encodes and decodes it. newBuilder copies
 * all four values and any unknown fields into a SessionStartParamsBuilder, so a changed copy can
 * be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SessionStartParamsBuilder;
import app.proto.codec.SessionEntryParamsAdapter;

import okio.ByteString;

public final class SessionStartParams extends Message<SessionStartParams, SessionStartParamsBuilder> {
  /**
   * Static codec passed to each instance through super.
   */
  public static final ProtoAdapter<SessionStartParams> ADAPTER = new SessionEntryParamsAdapter(FieldEncoding.LENGTH_DELIMITED, SessionStartParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * The declared default session type is recording.
   */
  public static final AsrSessionType DEFAULT_SESSION_TYPE = AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING;

  /**
   * The declared default entry scene is the normal one.
   */
  public static final AsrEntryScene DEFAULT_ENTRY_SCENE = AsrEntryScene.VAR_ASR_ENTRY_SCENE_NORMAL;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final AsrSessionType session_type;

  public final AsrEntryScene entry_scene;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public SessionStartParams(AsrSessionType session_type, AsrEntryScene entry_scene,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // For messages built in code, so the unknown-field set starts empty.
    this(session_type, entry_scene, callback, _molten_ctx, ByteString.EMPTY);
  }

  public SessionStartParams(AsrSessionType session_type, AsrEntryScene entry_scene,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    // Message keeps the adapter and unknown fields before the four values are stored as passed.
    super(ADAPTER, unknownFields);
    this.session_type = session_type;
    this.entry_scene = entry_scene;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SessionStartParamsBuilder newBuilder() {
    SessionStartParamsBuilder builder = new SessionStartParamsBuilder();
    builder.sessionType = session_type;
    builder.entryScene = entry_scene;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Without this, tags unknown to this class would vanish when the builder's result is encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hex hash; the session type, scene and callback stay hidden.
    return SessionStartParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
