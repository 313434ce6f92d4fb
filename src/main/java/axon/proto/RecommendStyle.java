/*
 * Immutable protobuf message of six color strings: background, text and arrow colors, each given
 * once with an _lm suffix and once with a _dm suffix. It has no logic. Values are stored as
 * passed, read from the public fields, or copied into RecommendStyleBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendStyleBuilder;
import app.proto.codec.RecommendStyleAdapter;

import okio.ByteString;

public final class RecommendStyle extends Message<RecommendStyle, RecommendStyleBuilder> {
  public static final ProtoAdapter<RecommendStyle> ADAPTER = new RecommendStyleAdapter(FieldEncoding.LENGTH_DELIMITED, 
      RecommendStyle.class);

  private static final long serialVersionUID = 0L;

  /**
   * All six defaults are empty strings. The constructors don't fill them in, so a missing color is
   * null unless a caller applies the default.
   */
  public static final String DEFAULT_BG_COLOR_LM = "";

  public static final String DEFAULT_BG_COLOR_DM = "";

  public static final String DEFAULT_TEXT_COLOR_LM = "";

  public static final String DEFAULT_TEXT_COLOR_DM = "";

  public static final String DEFAULT_ARROW_COLOR_LM = "";

  public static final String DEFAULT_ARROW_COLOR_DM = "";

  public final String bg_color_lm;

  public final String bg_color_dm;

  public final String text_color_lm;

  public final String text_color_dm;

  public final String arrow_color_lm;

  public final String arrow_color_dm;

  public RecommendStyle(String bg_color_lm, String bg_color_dm, String text_color_lm, String text_color_dm,
      String arrow_color_lm, String arrow_color_dm) {
    // Chains to the full constructor with ByteString.EMPTY, so a new style has no unknown fields.
    this(bg_color_lm, bg_color_dm, text_color_lm, text_color_dm, arrow_color_lm, arrow_color_dm, ByteString.EMPTY);
  }

  public RecommendStyle(String bg_color_lm, String bg_color_dm, String text_color_lm, String text_color_dm,
      String arrow_color_lm, String arrow_color_dm, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bg_color_lm = bg_color_lm;
    this.bg_color_dm = bg_color_dm;
    this.text_color_lm = text_color_lm;
    this.text_color_dm = text_color_dm;
    this.arrow_color_lm = arrow_color_lm;
    this.arrow_color_dm = arrow_color_dm;
  }

  @Override
  public RecommendStyleBuilder newBuilder() {
    RecommendStyleBuilder result = new RecommendStyleBuilder();
    result.bgColorLm = bg_color_lm;
    result.bgColorDm = bg_color_dm;
    result.textColorLm = text_color_lm;
    result.textColorDm = text_color_dm;
    result.arrowColorLm = arrow_color_lm;
    result.arrowColorDm = arrow_color_dm;
    // Keeps unknown fields, so rebuilding a decoded style keeps data this schema doesn't model.
    result.addUnknownFields(unknownFields());
    return result;
  }

  @Override
  public String toString() {
    return RecommendStyle.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
