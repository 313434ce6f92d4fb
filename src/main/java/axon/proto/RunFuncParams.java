/*
 * Carries a run request as an immutable protobuf message: skill id, file path and user id strings,
 * a callback instance message and an opaque context byte string, all serialized by the static
 * adapter. The constructors store the fields unchanged, and newBuilder copies each of the five
 * fields plus the unknown fields onto a mutable builder for derived messages.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RunParamsBuilder;
import app.proto.codec.SkillFileParamsAdapter;

import okio.ByteString;

public final class RunFuncParams extends Message<RunFuncParams, RunParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<RunFuncParams> ADAPTER = new SkillFileParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      RunFuncParams.class
  );

  /**
   * The three string defaults exist as constants only; the constructors never apply them, so null
   * arguments remain null.
   */
  public static final String DEFAULT_SKILL_ID = "";

  public static final String DEFAULT_FILE_PATH = "";

  public static final String DEFAULT_USER_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String skill_id;

  public final String file_path;

  public final String user_id;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public RunFuncParams(String skill_id, String file_path, String user_id,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Passes an empty unknown-field set; decoded input that carries unrecognized fields needs the
    // longer constructor instead.
    this(skill_id, file_path, user_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  public RunFuncParams(String skill_id, String file_path, String user_id,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.skill_id = skill_id;
    this.file_path = file_path;
    this.user_id = user_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public RunParamsBuilder newBuilder() {
    // The builder takes camelCase names (skillId, filePath, userId, moltenCtx), and the unknown
    // fields are appended after the known ones.
    RunParamsBuilder builder = new RunParamsBuilder();
    builder.skillId = skill_id;
    builder.filePath = file_path;
    builder.userId = user_id;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return RunFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
