/*
 * Immutable protobuf message for a recommended query: the query text, a with_file flag with a file
 * type, a prompt and a with_memo string. QuickActionItem nests it, and edits go through the
 * RecommendQueryBuilder returned by newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendQueryBuilder;
import app.proto.codec.RecommendQueryAdapter;

import okio.ByteString;

public final class RecommendQuery extends Message<RecommendQuery, RecommendQueryBuilder> {
  public static final ProtoAdapter<RecommendQuery> ADAPTER = new RecommendQueryAdapter(FieldEncoding.LENGTH_DELIMITED, 
      RecommendQuery.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_QUERY = "";

  /**
   * The default is false, but the field is a boxed Boolean, so it may hold null when no value was
   * passed.
   */
  public static final Boolean DEFAULT_WITH_FILE = false;

  public static final String DEFAULT_FILE_TYPE = "";

  public static final String DEFAULT_PROMPT = "";

  /**
   * with_memo is a string, not a flag like with_file, and its default is the empty string.
   */
  public static final String DEFAULT_WITH_MEMO = "";

  public final String query;

  public final Boolean with_file;

  public final String file_type;

  public final String prompt;

  public final String with_memo;

  public RecommendQuery(String query, Boolean with_file, String file_type, String prompt, String with_memo) {
    this(query, with_file, file_type, prompt, with_memo, ByteString.EMPTY);
  }

  public RecommendQuery(String query, Boolean with_file, String file_type, String prompt, String with_memo,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query = query;
    this.with_file = with_file;
    this.file_type = file_type;
    this.prompt = prompt;
    this.with_memo = with_memo;
  }

  @Override
  public RecommendQueryBuilder newBuilder() {
    RecommendQueryBuilder result = new RecommendQueryBuilder();
    result.query = query;
    result.withFile = with_file;
    result.fileType = file_type;
    result.prompt = prompt;
    result.withMemo = with_memo;
    // Keeps unknown fields through the builder round trip.
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return RecommendQuery.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
