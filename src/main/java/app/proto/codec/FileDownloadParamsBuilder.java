/*
 * Collects a download request, a callback and optional context for one message. build() requires
 * both request and callback, throwing an exception that names each one still null, so an
 * incomplete set never becomes a message.
 */
package app.proto.codec;

import axon.proto.FileDownloadRequest;
import axon.proto.FileDownloadParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileDownloadParamsBuilder extends Message.Builder<FileDownloadParams, FileDownloadParamsBuilder> {
  public FileDownloadRequest request;

  public MoltenFfiInstanceMsg callback;

  public ByteString context;

  public FileDownloadParamsBuilder() {
  }

  @Override
  public FileDownloadParams build() {
    if (request == null
        || callback == null) {
      throw Internal.missingRequiredFields(request, "request",
          callback, "callback");
    }
    return new FileDownloadParams(request, callback, context, buildUnknownFields());
  }
}
