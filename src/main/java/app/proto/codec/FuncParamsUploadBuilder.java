/*
 * Builds a FuncParamsUpload from a file name, progress and byte counts, all required, plus an
 * optional ctx.
 */
package app.proto.codec;

import axon.proto.FuncParamsUpload;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsUploadBuilder extends Message.Builder<FuncParamsUpload, FuncParamsUploadBuilder> {
  public String file_name;

  public Integer progress;

  public Long uploaded_bytes;

  public Long total_bytes;

  /**
   * Optional; if left null, it is passed to the message as null.
   */
  public ByteString ctx;

  @Override
  public FuncParamsUpload build() {
    // The check covers null only, so progress and byte counts are not compared; uploaded_bytes
    // above total_bytes still builds.
    if (file_name == null
        || progress == null
        || uploaded_bytes == null
        || total_bytes == null) {
      throw Internal.missingRequiredFields(file_name,
          "file_name",
          progress,
          "progress",
          uploaded_bytes,
          "uploaded_bytes",
          total_bytes,
          "total_bytes");
    }
    return new FuncParamsUpload(file_name,
        progress,
        uploaded_bytes,
        total_bytes,
        ctx,
        super.buildUnknownFields());
  }
}
