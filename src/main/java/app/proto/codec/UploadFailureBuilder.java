/*
 * Assembles a FuncParamsUploadFailure from a failure reason, an error message, optional resume
 * information and a context.
 */
package app.proto.codec;

import axon.proto.FuncParamsUploadFailure;
import axon.proto.ResumeUploadInfo;
import axon.proto.UploadFailedReason;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UploadFailureBuilder extends Message.Builder<FuncParamsUploadFailure, UploadFailureBuilder> {
    public UploadFailedReason reason;
    public String error;
    public ResumeUploadInfo resumeInfo;
    public ByteString context;

    @Override
    public final FuncParamsUploadFailure build() {
        // reason and error are required. If either is null, build throws an exception naming the
        // missing fields; resumeInfo and context may stay null.
        if (reason == null || error == null) {
            throw Internal.missingRequiredFields(reason, "reason", error, "error");
        }
        return new FuncParamsUploadFailure(reason, error, resumeInfo, context, buildUnknownFields());
    }
}
