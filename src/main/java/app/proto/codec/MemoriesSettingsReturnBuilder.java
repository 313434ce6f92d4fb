/*
 * Wraps a MemoriesSettingsResponse and optional bytes into FuncReturnX1a59ffc3a6787e2a.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1a59ffc3a6787e2a;
import axon.proto.MemoriesSettingsResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class MemoriesSettingsReturnBuilder
    extends Message.Builder<FuncReturnX1a59ffc3a6787e2a, MemoriesSettingsReturnBuilder> {
  public MemoriesSettingsResponse memories;

  public ByteString extraBytes;

  @Override
  public FuncReturnX1a59ffc3a6787e2a build() {
    return new FuncReturnX1a59ffc3a6787e2a(memories, extraBytes, buildUnknownFields());
  }
}
