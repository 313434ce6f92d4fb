/*
 * Collects a path and an isOriginal flag and builds a LocalImageInfo message, requiring both.
 */
package app.proto.codec;

import axon.proto.LocalImageInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LocalImageInfoBuilder extends Message.Builder<LocalImageInfo, LocalImageInfoBuilder> {
  public String path;

  public Boolean isOriginal;

  @Override
  public LocalImageInfo build() {
    // A Boolean false counts as set, and only a null isOriginal or path makes build throw.
    if (path == null || isOriginal == null) {
      throw Internal.missingRequiredFields(path, "path", isOriginal, "is_original");
    }
    return new LocalImageInfo(path, isOriginal, buildUnknownFields());
  }
}
