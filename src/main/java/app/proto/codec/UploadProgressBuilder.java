/*
 * Builder for FuncParamsX760fbbb2c85a43dc. It holds progress, uploaded and total byte counts as
 * boxed Longs, plus optional context, and build requires all three counts.
 */
package app.proto.codec;

import axon.proto.FuncParamsX760fbbb2c85a43dc;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UploadProgressBuilder extends Message.Builder<FuncParamsX760fbbb2c85a43dc, UploadProgressBuilder> {
  public ByteString context;

  /**
   * Boxed values let null mean unset, so a progress of 0 still counts as present.
   */
  public Long progress;

  public Long uploadedBytes;

  public Long totalBytes;

  @Override
  public FuncParamsX760fbbb2c85a43dc build() {
    Long l = this.progress;
    // Any null among progress, uploaded_bytes and total_bytes throws, and the error names every
    // missing field. The values themselves are not compared, so uploadedBytes above totalBytes
    // still builds.
    if (l == null || this.uploadedBytes == null || this.totalBytes == null) {
      throw Internal.missingRequiredFields(l, "progress", this.uploadedBytes, "uploaded_bytes", this.totalBytes, "total_bytes");
    }
    return new FuncParamsX760fbbb2c85a43dc(this.progress, this.uploadedBytes, this.totalBytes, this.context, buildUnknownFields());
  }
}
