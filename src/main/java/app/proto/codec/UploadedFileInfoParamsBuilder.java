package app.proto.codec;

import axon.proto.FuncParamsX7d1dc08587c50769;
import axon.proto.UploadedFileInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UploadedFileInfoParamsBuilder extends Message.Builder<FuncParamsX7d1dc08587c50769, UploadedFileInfoParamsBuilder> {
    public UploadedFileInfo fileInfo;
    public ByteString moltenCtx;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsX7d1dc08587c50769 build() {
        UploadedFileInfo uploadedFileInfo = this.fileInfo;
        // file_info is required and build throws, naming it, when it is null. moltenCtx is
        // optional and may be passed on as null.
        if (uploadedFileInfo != null) {
            return new FuncParamsX7d1dc08587c50769(this.fileInfo, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(uploadedFileInfo, "file_info");
    }
}
