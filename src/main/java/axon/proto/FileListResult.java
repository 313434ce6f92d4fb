/*
 * Holds a list of AxonMessageFile entries plus an is_closed flag as an immutable Wire protobuf
 * message. The constructor freezes the file list into an immutable copy. newBuilder gives the
 * builder a mutable copy of the list, the flag and the unknown wire fields, so callers can add or
 * edit entries without touching this instance.
 */
package axon.proto;

import app.proto.codec.FileListResultAdapter;
import app.proto.codec.FileListResultBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FileListResult extends Message<FileListResult, FileListResultBuilder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<FileListResult> ADAPTER = new FileListResultAdapter(FieldEncoding.LENGTH_DELIMITED, FileListResult.class);
    /**
     * The constructor does not substitute this default; a null is_closed is kept as null.
     */
    public static final Boolean DEFAULT_IS_CLOSED = Boolean.FALSE;
    public final List<AxonMessageFile> files;
    public final Boolean is_closed;

    public FileListResult(final List<AxonMessageFile> files, final Boolean is_closed) {
        this(files, is_closed, ByteString.EMPTY);
    }

    public String toString() {
        return FileListResult.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FileListResult(final List<AxonMessageFile> files, final Boolean is_closed, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Only the list itself is copied; the AxonMessageFile elements are shared between the two
        // lists.
        this.files = Internal.immutableCopyOf("files", files);
        this.is_closed = is_closed;
    }

    public FileListResultBuilder newBuilder() {
        FileListResultBuilder builder = new FileListResultBuilder();
        builder.files = Internal.copyOf("files", this.files);
        builder.is_closed = this.is_closed;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
