/*
 * Collects a feedback type, feedback content, a page token and context bytes, and builds
 * FeedbackParams from them with no null checks.
 */
package app.proto.codec;

import axon.proto.FeedbackParams;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FeedbackParams}.
 */
public final class FuncParamsFeedbackBuilder extends Message.Builder<FeedbackParams, FuncParamsFeedbackBuilder> {
  public String feedbackType;

  public String feedbackContent;

  public String pageToken;

  /**
   * This builder names the context slot _moltenCtx, while the other builders call it moltenCtx.
   */
  public ByteString _moltenCtx;

  @Override
  public FeedbackParams build() {
    return new FeedbackParams(feedbackType, feedbackContent, pageToken, _moltenCtx, buildUnknownFields());
  }
}
