/*
 * Collects the eleven fields of a SearchResult and builds it, and entityType is the only field
 * checked.
 */
package app.proto.codec;

import axon.proto.SearchResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SearchResultBuilder extends Message.Builder<SearchResult, SearchResultBuilder> {
  public String id;

  public String title;

  public String content;

  public Integer entityType;

  public String url;

  public String snippet;

  public Long createdAt;

  public Long updatedAt;

  public Integer rank;

  public Integer score;

  public String highlight;

  @Override
  public final SearchResult build() {
    // A result with id, title and score set but no entity type fails here, while any other field
    // left null passes into the message.
    if (entityType == null) {
      throw Internal.missingRequiredFields(entityType, "entity_type");
    }
    return new SearchResult(id, title, content, entityType, url, snippet, createdAt, updatedAt, rank, score, highlight, buildUnknownFields());
  }
}
