/*
 * Immutable Wire message for one follow-up suggestion made of four strings: id, text, suggestion
 * type and source, each defaulting to empty. Its codec class is FollowUpSuggestionAdapter, and
 * newBuilder copies the strings plus unknown fields into an AxonFollowUpSuggestionBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AxonFollowUpSuggestionBuilder;
import app.proto.codec.FollowUpSuggestionAdapter;

import okio.ByteString;

public final class AxonFollowUpSuggestion extends Message<AxonFollowUpSuggestion, AxonFollowUpSuggestionBuilder> {
  public static final ProtoAdapter<AxonFollowUpSuggestion> ADAPTER = new FollowUpSuggestionAdapter(FieldEncoding.LENGTH_DELIMITED, AxonFollowUpSuggestion.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_SUGGESTION_TYPE = "";

  public static final String DEFAULT_SOURCE = "";

  public final String id;

  public final String text;

  public final String suggestion_type;

  public final String source;

  public AxonFollowUpSuggestion(String id, String text, String suggestion_type, String source) {
    // Convenience form for a message with no unknown fields: it passes ByteString.EMPTY.
    this(id, text, suggestion_type, source, ByteString.EMPTY);
  }

  public AxonFollowUpSuggestion(String id, String text, String suggestion_type, String source, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.text = text;
    this.suggestion_type = suggestion_type;
    this.source = source;
  }

  @Override
  public AxonFollowUpSuggestionBuilder newBuilder() {
    AxonFollowUpSuggestionBuilder builder = new AxonFollowUpSuggestionBuilder();
    builder.id = id;
    builder.text = text;
    builder.suggestionType = suggestion_type;
    // source is written into the builder's subtitle field, so code reading the builder finds the
    // source value under subtitle.
    builder.subtitle = source;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the suggestion text.
    return AxonFollowUpSuggestion.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
