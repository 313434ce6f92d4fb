/*
 * Immutable Wire protobuf message bundling a file download request, a callback instance and a
 * molten context byte string. Constructors pass the shared ADAPTER and the unknown fields to the
 * Message base class, which ties this type to its codec. newBuilder reverses construction by
 * copying each field into a FileDownloadParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileDownloadParamsAdapter;
import app.proto.codec.FileDownloadParamsBuilder;

import okio.ByteString;

public final class FileDownloadParams extends Message<FileDownloadParams, FileDownloadParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FileDownloadParams> ADAPTER = new FileDownloadParamsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FileDownloadParams.class);

    /**
     * The constructors store the context exactly as given and never substitute this default.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FileDownloadRequest request;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable FileDownloadParams instance.
     */
    public FileDownloadParams(FileDownloadRequest request, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Delegates with no unknown fields, the usual path for messages created in code rather
        // than decoded.
        this(request, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable FileDownloadParams instance.
     */
    public FileDownloadParams(FileDownloadRequest request,
            MoltenFfiInstanceMsg callback,
            ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request = request;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Omits field values; only the class name and hash code appear.
        return FileDownloadParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FileDownloadParamsBuilder newBuilder() {
        FileDownloadParamsBuilder builder;
        builder = new FileDownloadParamsBuilder();
        builder.request = request;
        builder.callback = callback;
        // The builder names this field context, not moltenCtx as some sibling builders do.
        builder.context = _molten_ctx;
        // Keeping unknown fields lets data this code does not model survive a trip through the
        // builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
