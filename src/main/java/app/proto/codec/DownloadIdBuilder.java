/*
 * Collects the fields of a DownloadIdParams and builds it, passing extraBytes and any accumulated
 * unknown fields straight to the message constructor.
 */
package app.proto.codec;

import axon.proto.DownloadIdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for DownloadIdParams, whose only required field is downloadId.
 */
public final class DownloadIdBuilder extends Message.Builder<DownloadIdParams, DownloadIdBuilder> {
    public ByteString extraBytes;

	public String downloadId;

    @Override
    public final DownloadIdParams build() {
        // A null downloadId makes build throw the exception that missingRequiredFields returns,
        // naming download_id.
        if (downloadId == null) throw Internal.missingRequiredFields(downloadId, "download_id");
        return new DownloadIdParams(downloadId, extraBytes, this.buildUnknownFields());
    }
}
