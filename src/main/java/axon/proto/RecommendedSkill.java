/*
 * Immutable protobuf message for one skill entry: id, name, description, file token, category,
 * icon url, a SkillScope and an installed flag. Values are stored exactly as passed, so the
 * defaults below apply only where a caller uses them.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendedSkillBuilder;
import app.proto.codec.RecommendedSkillAdapter;

import okio.ByteString;

public final class RecommendedSkill extends Message<RecommendedSkill, RecommendedSkillBuilder> {
  public static final ProtoAdapter<RecommendedSkill> ADAPTER = new RecommendedSkillAdapter(FieldEncoding.LENGTH_DELIMITED, 
      RecommendedSkill.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESC = "";

  public static final String DEFAULT_FILE_TOKEN = "";

  public static final String DEFAULT_CATEGORY = "";

  public static final String DEFAULT_ICON_URL = "";

  /**
   * The default is the enum's VAR_SKILL_SCOPE_UNKNOWN constant rather than null, but the field
   * still holds null if the constructor receives null.
   */
  public static final SkillScope DEFAULT_SCOPE = SkillScope.VAR_SKILL_SCOPE_UNKNOWN;

  /**
   * is_installed is a boxed Boolean; test it with Boolean.TRUE.equals to avoid unboxing a null.
   */
  public static final Boolean DEFAULT_IS_INSTALLED = false;

  public final String id;

  public final String name;

  public final String desc;

  public final String file_token;

  public final String category;

  public final String icon_url;

  public final SkillScope scope;

  public final Boolean is_installed;

  public RecommendedSkill(String id, String name, String desc, String file_token, String category, String icon_url,
      SkillScope scope, Boolean is_installed) {
    // New skills start with no unknown fields.
    this(id, name, desc, file_token, category, icon_url, scope, is_installed, ByteString.EMPTY);
  }

  public RecommendedSkill(String id, String name, String desc, String file_token, String category, String icon_url,
      SkillScope scope, Boolean is_installed, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.desc = desc;
    this.file_token = file_token;
    this.category = category;
    this.icon_url = icon_url;
    this.scope = scope;
    this.is_installed = is_installed;
  }

  @Override
  public RecommendedSkillBuilder newBuilder() {
    RecommendedSkillBuilder result = new RecommendedSkillBuilder();
    result.id = id;
    result.name = name;
    result.desc = desc;
    result.fileToken = file_token;
    result.author = category;
    result.version = icon_url;
    result.scope = scope;
    result.isInstalled = is_installed;
    // Unknown fields are carried into the builder too, so a rebuilt skill keeps data this schema
    // doesn't model.
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return RecommendedSkill.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
