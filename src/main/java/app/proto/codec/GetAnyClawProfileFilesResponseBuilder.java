/*
 * Assembles a page of AnyClawProfileFile entries with a cursor string and a hasMore flag, and
 * passes them to GetAnyClawProfileFilesResponse in build without validation.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.GetAnyClawProfileFilesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Builder for {@link GetAnyClawProfileFilesResponse}.
 */
public final class GetAnyClawProfileFilesResponseBuilder extends Message.Builder<GetAnyClawProfileFilesResponse, GetAnyClawProfileFilesResponseBuilder> {
  /**
   * Starts as an empty mutable list, so entries can be appended directly. Left untouched, it
   * reaches build as an empty list rather than null.
   */
  public List<AnyClawProfileFile> files = Internal.newMutableList();

  public String nextCursor;

  public Boolean hasMore;

  @Override
  public GetAnyClawProfileFilesResponse build() {
    return new GetAnyClawProfileFilesResponse(files, nextCursor, hasMore, buildUnknownFields());
  }
}
