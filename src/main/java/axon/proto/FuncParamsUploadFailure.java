/*
 * Immutable Wire message describing an upload failure: an UploadFailedReason, an error string, a
 * ResumeUploadInfo and opaque context bytes, encoded through ADAPTER. newBuilder returns an
 * UploadFailureBuilder with the same values and unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UploadFailureAdapter;
import app.proto.codec.UploadFailureBuilder;

import okio.ByteString;

public final class FuncParamsUploadFailure extends Message<FuncParamsUploadFailure, UploadFailureBuilder> {
    public static final ProtoAdapter<FuncParamsUploadFailure> ADAPTER = new UploadFailureAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsUploadFailure.class);
    /**
     * The declared default reason; the constructor does not substitute it when reason is null.
     */
    public static final UploadFailedReason DEFAULT_REASON = UploadFailedReason.VAR_UPLOAD_FAILED_REASON_UPLOAD_FAILED;
    public static final String DEFAULT_ERROR = "";
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final String error;
    public final ByteString _molten_ctx;
    public final UploadFailedReason reason;
    /**
     * A nested message held by reference; it can be null, since no check is made.
     */
    public final ResumeUploadInfo resume_info;

    @Override
    public String toString() {
        // Only the class name and the hex hash are printed; the error text is not included.
        return FuncParamsUploadFailure.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsUploadFailure(UploadFailedReason reason, String error, ResumeUploadInfo resume_info, ByteString moltenCtx) {
        // The order is reason, error, resume_info, context, and this form starts with no unknown
        // fields.
        this(reason, error, resume_info, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsUploadFailure(UploadFailedReason reason, String error, ResumeUploadInfo resume_info, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.reason = reason;
        this.error = error;
        this.resume_info = resume_info;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public UploadFailureBuilder newBuilder() {
        UploadFailureBuilder builder = new UploadFailureBuilder();
        builder.reason = this.reason;
        builder.error = this.error;
        // resumeInfo and context are the builder's names for resume_info and _molten_ctx.
        builder.resumeInfo = this.resume_info;
        builder.context = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
