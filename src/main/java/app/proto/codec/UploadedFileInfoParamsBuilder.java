/*
 * Holds an UploadedFileInfo and an optional molten ctx, and build() creates a FileInfoParams only
 * once fileInfo is set.
 */
package app.proto.codec;

import axon.proto.FileInfoParams;
import axon.proto.UploadedFileInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UploadedFileInfoParamsBuilder extends Message.Builder<FileInfoParams, UploadedFileInfoParamsBuilder> {
    public UploadedFileInfo fileInfo;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FileInfoParams build() {
        UploadedFileInfo uploadedFileInfo = this.fileInfo;
        // A null fileInfo makes missingRequiredFields return an exception naming "file_info".
        // moltenCtx may stay null, and any unknown fields on the builder are added by
        // buildUnknownFields.
        if (uploadedFileInfo != null) {
            return new FileInfoParams(this.fileInfo, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(uploadedFileInfo, "file_info");
    }
}
