/*
 * Describes a file download as an immutable Wire protobuf message: a drive token and version, a
 * save path, an export type and a string map of extra export parameters. The constructor turns the
 * map into an immutable copy. newBuilder hands the builder a mutable copy of the map and puts
 * drive_version into the builder's fileName field. Unlike the other messages here, ADAPTER is
 * built with a no-argument adapter constructor.
 */
package axon.proto;

import app.proto.codec.FileDownloadRequestAdapter;
import app.proto.codec.FileDownloadRequestBuilder;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.Map;

import okio.ByteString;

public final class FileDownloadRequest extends Message<FileDownloadRequest, FileDownloadRequestBuilder> {
    public static final String DEFAULT_DRIVE_TOKEN = "";
    public static final String DEFAULT_DRIVE_VERSION = "";
    /**
     * VAR_FILE_EXPORT_TYPE_NONE has wire number 0, the number a protobuf enum field takes when it
     * is unset.
     */
    public static final FileExportType DEFAULT_EXPORT_TYPE = FileExportType.VAR_FILE_EXPORT_TYPE_NONE;
    public static final String DEFAULT_SAVE_PATH = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<FileDownloadRequest> ADAPTER = new FileDownloadRequestAdapter();
    public final String drive_token;
    public final String drive_version;
    public final Map<String, String> export_extra_params;
    public final FileExportType export_type;
    public final String save_path;

    /**
     * The parameters put save_path before export_type and the map last, an order that differs from
     * the field declaration order. The three leading Strings can be swapped without a compile
     * error.
     */
    public FileDownloadRequest(final String drive_token, final String drive_version, final String save_path, final FileExportType export_type, final Map<String, String> export_extra_params) {
        this(drive_token, drive_version, save_path, export_type, export_extra_params, ByteString.EMPTY);
    }

    public String toString() {
        return FileDownloadRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FileDownloadRequest(final String drive_token, final String drive_version, final String save_path, final FileExportType export_type, final Map<String, String> export_extra_params, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.drive_token = drive_token;
        this.drive_version = drive_version;
        this.save_path = save_path;
        this.export_type = export_type;
        this.export_extra_params = Internal.immutableCopyOf("export_extra_params", export_extra_params);
    }

    public FileDownloadRequestBuilder newBuilder() {
        FileDownloadRequestBuilder builder = new FileDownloadRequestBuilder();
        builder.driveToken = this.drive_token;
        // drive_version is stored in the builder's fileName field.
        builder.fileName = this.drive_version;
        builder.savePath = this.save_path;
        builder.exportType = this.export_type;
        builder.extraParams = Internal.copyOf("export_extra_params", this.export_extra_params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
