/*
 * Builds a FuncReturnAnyClawProfileFile from an AnyClawProfileFile and optional ctx bytes.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.FuncReturnAnyClawProfileFile;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncReturnProfileFileBuilder extends Message.Builder<FuncReturnAnyClawProfileFile, FuncReturnProfileFileBuilder> {
  public AnyClawProfileFile file;

  public ByteString ctx;

  /**
   * Neither field is checked, so a null file still yields a message.
   */
  @Override
  public final FuncReturnAnyClawProfileFile build() {
    return new FuncReturnAnyClawProfileFile(file, ctx, buildUnknownFields());
  }
}
