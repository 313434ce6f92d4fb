/*
 * Assembles an AxonFollowUpSuggestion from four string fields that are set directly on the builder
 * before build() is called.
 */
package app.proto.codec;

import axon.proto.AxonFollowUpSuggestion;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AxonFollowUpSuggestionBuilder
    extends Message.Builder<AxonFollowUpSuggestion, AxonFollowUpSuggestionBuilder> {
  public String id;

  public String text;

  public String suggestionType;

  public String subtitle;

  @Override
  public AxonFollowUpSuggestion build() {
    // id, text and suggestionType must all be set, and subtitle is optional. If any required one
    // is null, the thrown error lists each missing one by its proto name.
    if (id == null
        || text == null
        || suggestionType == null) {
      throw Internal.missingRequiredFields(id, "id",
          text, "text",
          suggestionType, "suggestion_type");
    }
    return new AxonFollowUpSuggestion(id, text, suggestionType, subtitle, buildUnknownFields());
  }
}
