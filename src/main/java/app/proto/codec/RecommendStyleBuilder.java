/*
 * Builds a RecommendStyle from six colour strings: a background, a text and an arrow colour, each
 * in an Lm and a Dm variant.
 */
package app.proto.codec;

import axon.proto.RecommendStyle;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RecommendStyleBuilder extends Message.Builder<RecommendStyle, RecommendStyleBuilder> {
  public String bgColorLm;

  public String bgColorDm;

  public String textColorLm;

  public String textColorDm;

  public String arrowColorLm;

  public String arrowColorDm;

  @Override
  public RecommendStyle build() {
    // All six strings are required and are stored as given, without parsing the colour format. If
    // only arrowColorDm is null, for example, the exception names arrow_color_dm alone.
    if (bgColorLm == null
        || bgColorDm == null
        || textColorLm == null
        || textColorDm == null
        || arrowColorLm == null
        || arrowColorDm == null) {
      throw Internal.missingRequiredFields(bgColorLm, "bg_color_lm",
          bgColorDm, "bg_color_dm",
          textColorLm, "text_color_lm",
          textColorDm, "text_color_dm",
          arrowColorLm, "arrow_color_lm",
          arrowColorDm, "arrow_color_dm");
    }
    return new RecommendStyle(bgColorLm, bgColorDm, textColorLm, textColorDm, arrowColorLm, arrowColorDm, buildUnknownFields());
  }
}
