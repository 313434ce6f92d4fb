/*
 * Builds LibraryStateParams from a required state and optional context bytes, and throws when
 * state has not been set.
 */
package app.proto.codec;

import axon.proto.LibraryStateParams;
import axon.proto.LibraryState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LibraryStateParamsBuilder extends Message.Builder<LibraryStateParams, LibraryStateParamsBuilder> {
  public LibraryState state;
  public ByteString moltenCtx = null;

  @Override
  public final LibraryStateParams build() {
    LibraryState libraryState = this.state;
    // Only state is checked; moltenCtx may stay null. A missing state raises the exception naming
    // "state".
    if (libraryState == null) {
      throw Internal.missingRequiredFields(libraryState, "state");
    }
    return new LibraryStateParams(this.state, this.moltenCtx, buildUnknownFields());
  }
}
