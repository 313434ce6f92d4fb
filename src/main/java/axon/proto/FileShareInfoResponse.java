/*
 * Reports a file's sharing state as an immutable Wire protobuf message with a share URL, a share
 * status string and an allow_workspace flag. Its builder type is FileShareInfoBuilder. newBuilder
 * copies all three fields plus the unknown wire fields into it so that a changed copy can be
 * built.
 */
package axon.proto;

import app.proto.codec.FileShareInfoBuilder;
import app.proto.codec.FileShareInfoResponseAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FileShareInfoResponse extends Message<FileShareInfoResponse, FileShareInfoBuilder> {
    public static final Boolean DEFAULT_ALLOW_WORKSPACE = Boolean.FALSE;
    /**
     * share_status is a plain string, not the FileShareStatus enum, so any decoded text is kept
     * without being mapped to enum constants.
     */
    public static final String DEFAULT_SHARE_STATUS = "";
    public static final String DEFAULT_SHARE_URL = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<FileShareInfoResponse> ADAPTER = new FileShareInfoResponseAdapter(FieldEncoding.LENGTH_DELIMITED, FileShareInfoResponse.class);
    public final Boolean allow_workspace;
    public final String share_status;
    public final String share_url;

    /**
     * The arguments come in the order url, status, flag. Both strings have the same type, so
     * swapping them still compiles.
     */
    public FileShareInfoResponse(final String share_url, final String share_status, final Boolean allow_workspace) {
        this(share_url, share_status, allow_workspace, ByteString.EMPTY);
    }

    /**
     * Keeps the share URL out of the toString output.
     */
    public String toString() {
        return FileShareInfoResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FileShareInfoResponse(final String share_url, final String share_status, final Boolean allow_workspace, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.share_url = share_url;
        this.share_status = share_status;
        this.allow_workspace = allow_workspace;
    }

    public FileShareInfoBuilder newBuilder() {
        FileShareInfoBuilder builder = new FileShareInfoBuilder();
        builder.shareUrl = this.share_url;
        builder.shareStatus = this.share_status;
        builder.allowWorkspace = this.allow_workspace;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
