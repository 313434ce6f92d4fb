/*
 * Immutable Wire protobuf message holding a page of AnyClawProfileSkill entries with a next_cursor
 * string and a has_more flag, encoded and decoded by GetAnyClawProfileSkillsResponseAdapter via
 * ADAPTER. newBuilder copies all three fields, the list as a mutable copy, plus unknown field
 * bytes into a GetAnyClawProfileSkillsResponseBuilder whose paging fields keep snake_case names.
 */
package axon.proto;

import app.proto.codec.GetAnyClawProfileSkillsResponseAdapter;
import app.proto.codec.GetAnyClawProfileSkillsResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class GetAnyClawProfileSkillsResponse extends Message<GetAnyClawProfileSkillsResponse, GetAnyClawProfileSkillsResponseBuilder> {
  public static final ProtoAdapter<GetAnyClawProfileSkillsResponse> ADAPTER = new GetAnyClawProfileSkillsResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    GetAnyClawProfileSkillsResponse.class);

  public static final String DEFAULT_NEXT_CURSOR = "";

  /**
   * Neither paging default is applied by the constructors; null arguments are stored as null.
   */
  public static final Boolean DEFAULT_HAS_MORE = false;

  private static final long serialVersionUID = 0L;

  public final List<AnyClawProfileSkill> skills;

  public final String next_cursor;

  public final Boolean has_more;

  public GetAnyClawProfileSkillsResponse(List<AnyClawProfileSkill> skills, String next_cursor,
      Boolean has_more) {
    this(skills, next_cursor, has_more, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Skill entries and the cursor are left out; only the class name and hex hash code are
    // printed.
    return GetAnyClawProfileSkillsResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public GetAnyClawProfileSkillsResponse(List<AnyClawProfileSkill> skills, String next_cursor,
      Boolean has_more, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Immutable snapshot; Wire rejects a null list or a null element, reporting it under the name
    // skills.
    this.skills = Internal.immutableCopyOf("skills", skills);
    this.next_cursor = next_cursor;
    this.has_more = has_more;
  }

  @Override
  public GetAnyClawProfileSkillsResponseBuilder newBuilder() {
    GetAnyClawProfileSkillsResponseBuilder builder = new GetAnyClawProfileSkillsResponseBuilder();
    builder.skills = Internal.copyOf("skills", skills);
    builder.next_cursor = next_cursor;
    builder.has_more = has_more;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
