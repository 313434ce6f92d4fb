/*
 * Immutable Wire protobuf message describing an ASR session by id, AsrSessionType and
 * AsrEntryScene, together with a MoltenFfiInstanceMsg callback and an opaque _molten_ctx byte
 * string. ADAPTER encodes and decodes it. newBuilder copies all five fields and the unknown fields
 * into a builder, so callers change a value by building a new message rather than mutating this
 * one.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsX4d57622a1378bdc2Builder;
import app.proto.codec.SessionFuncParamsAdapter;

import okio.ByteString;

public final class FuncParamsX4d57622a1378bdc2 extends Message<FuncParamsX4d57622a1378bdc2, FuncParamsX4d57622a1378bdc2Builder> {

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX4d57622a1378bdc2> ADAPTER = new SessionFuncParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX4d57622a1378bdc2.class);

  /**
   * Empty-string default for session_id; not applied by the constructors.
   */
  public static final String DEFAULT_SESSION_ID = "";

  /**
   * Enum defaults exposed as constants; neither constructor applies them, so null arguments stay
   * null.
   */
  public static final AsrSessionType DEFAULT_SESSION_TYPE = AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING;

  public static final AsrEntryScene DEFAULT_ENTRY_SCENE = AsrEntryScene.VAR_ASR_ENTRY_SCENE_NORMAL;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String session_id;

  public final AsrSessionType session_type;

  public final AsrEntryScene entry_scene;

  /**
   * Stored as given; newBuilder hands the same callback reference to the builder.
   */
  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX4d57622a1378bdc2(String session_id, AsrSessionType session_type,
      AsrEntryScene entry_scene, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Delegates with empty unknown fields for messages created in code.
    this(session_id, session_type, entry_scene, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsX4d57622a1378bdc2.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX4d57622a1378bdc2(String session_id, AsrSessionType session_type,
      AsrEntryScene entry_scene, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Arguments are stored with no null checks or defaulting.
    this.session_id = session_id;
    this.session_type = session_type;
    this.entry_scene = entry_scene;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsX4d57622a1378bdc2Builder newBuilder() {
    // Field names switch from snake_case here to camelCase on the builder, one assignment per
    // field.
    FuncParamsX4d57622a1378bdc2Builder builder = new FuncParamsX4d57622a1378bdc2Builder();
    builder.sessionId = session_id;
    builder.sessionType = session_type;
    builder.entryScene = entry_scene;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
