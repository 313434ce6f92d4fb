/*
 * Collects a page of LibrarySectionData items, a hasMore flag, a cursor and a FilterType. build
 * passes them to LibraryState, along with the unknown fields, without checks.
 */
package app.proto.codec;

import axon.proto.FilterType;
import axon.proto.LibrarySectionData;
import axon.proto.LibraryState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Builder for {@link LibraryState}.
 */
public final class LibraryStateBuilder extends Message.Builder<LibraryState, LibraryStateBuilder> {
  /**
   * Begins as an empty mutable list, so sections can be appended without creating a list first.
   */
  public List<LibrarySectionData> items = Internal.newMutableList();

  public Boolean hasMore;

  public String nextCursor;

  public FilterType filterType;

  @Override
  public LibraryState build() {
    return new LibraryState(items, hasMore, nextCursor, filterType, buildUnknownFields());
  }
}
