/*
 * Holds an immutable message with three strings (feedback type, feedback content and page token)
 * plus raw _molten_ctx bytes, which the static ADAPTER serializes. The short constructor forwards
 * to the full one with no unknown fields. newBuilder copies all four values and the unknown fields
 * into a FuncParamsFeedbackBuilder, so an edited copy can be built while this instance stays the
 * same.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsFeedbackBuilder;
import app.proto.codec.FeedbackRequestAdapter;

import okio.ByteString;

public final class FeedbackParams extends Message<FeedbackParams, FuncParamsFeedbackBuilder> {
  /**
   * Made once at class load and handed to super by each constructor.
   */
  public static final ProtoAdapter<FeedbackParams> ADAPTER = new FeedbackRequestAdapter(FieldEncoding.LENGTH_DELIMITED, FeedbackParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_FEEDBACK_TYPE = "";

  public static final String DEFAULT_FEEDBACK_CONTENT = "";

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String feedback_type;

  public final String feedback_content;

  public final String page_token;

  public final ByteString _molten_ctx;

  /**
   * Argument order is type, content, page token, then context. Swapping two of the string
   * arguments would compile without error.
   */
  public FeedbackParams(String feedback_type, String feedback_content, String page_token,
      ByteString _molten_ctx) {
    this(feedback_type, feedback_content, page_token, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints only the class name and hex hash code, so feedback content does not appear in logs.
   */
  @Override
  public String toString() { return FeedbackParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public FeedbackParams(String feedback_type, String feedback_content, String page_token,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.feedback_type = feedback_type;
    this.feedback_content = feedback_content;
    this.page_token = page_token;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsFeedbackBuilder newBuilder() {
    FuncParamsFeedbackBuilder builder = new FuncParamsFeedbackBuilder();
    builder.feedbackType = feedback_type;
    builder.feedbackContent = feedback_content;
    builder.pageToken = page_token;
    // This builder stores the context bytes as _moltenCtx, spelled differently from the builders
    // of the other messages.
    builder._moltenCtx = _molten_ctx;
    // Carries the unknown fields across so they survive a rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
