/*
 * Collects a recommendation query with its file and prompt settings and builds a RecommendQuery
 * once the required four are set.
 */
package app.proto.codec;

import axon.proto.RecommendQuery;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/**
 * Builds RecommendQuery. withMemo is the only optional field.
 */
public final class RecommendQueryBuilder extends Message.Builder<RecommendQuery, RecommendQueryBuilder> {
  public String query;

  /**
   * Boxed Boolean, so false counts as set and only null fails the check.
   */
  public Boolean withFile;

  public String fileType;

  public String prompt;

  public String withMemo;

  @Override
  public RecommendQuery build() {
    String query = this.query;
    Boolean withFile = this.withFile;
    String fileType = this.fileType;
    String prompt = this.prompt;
    // fileType is required even when withFile is false, so callers must still supply a value in
    // that case.
    if (query == null || withFile == null || fileType == null || prompt == null) {
      throw Internal.missingRequiredFields(query, "query", withFile, "with_file", fileType, "file_type", prompt, "prompt");
    }
    return new RecommendQuery(query, withFile, fileType, prompt, withMemo, buildUnknownFields());
  }
}
