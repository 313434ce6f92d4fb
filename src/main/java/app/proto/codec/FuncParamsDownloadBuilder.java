/*
 * Carries download progress, as downloaded and total byte counts, plus context bytes into
 * FuncParamsX370d1da57355d25f.
 */
package app.proto.codec;

import axon.proto.FuncParamsX370d1da57355d25f;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX370d1da57355d25f}.
 */
public final class FuncParamsDownloadBuilder extends Message.Builder<FuncParamsX370d1da57355d25f, FuncParamsDownloadBuilder> {
  /**
   * These are Long boxes, so an unset count stays null rather than reading as zero.
   */
  public Long downloadedBytes;

  public Long totalBytes;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX370d1da57355d25f build() {
    return new FuncParamsX370d1da57355d25f(downloadedBytes, totalBytes, moltenCtx, buildUnknownFields());
  }
}
