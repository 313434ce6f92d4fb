/*
 * Gathers the fields of a FuncParamsXf1672a73e1398765 and turns them into a message in build. A
 * missing file_path makes build throw an exception naming that field.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf1672a73e1398765;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXf1672a73e1398765. file_path is required; moltenCtx may stay null.
 */
public final class FilePathBuilder2 extends Message.Builder<FuncParamsXf1672a73e1398765, FilePathBuilder2> {
  public String file_path;

  public ByteString moltenCtx;

  @Override
  public FuncParamsXf1672a73e1398765 build() {
    // Only null is refused, so an empty file_path still builds. moltenCtx and the unknown fields
    // pass straight through.
    if (this.file_path != null) {
      return new FuncParamsXf1672a73e1398765(this.file_path, this.moltenCtx, super.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(this.file_path, "file_path");
  }
}
