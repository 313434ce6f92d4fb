/*
 * Immutable Wire message pairing a FileListResult with a _molten_ctx byte string. Encoding and
 * decoding go through ADAPTER, which the static block creates. A copy can be edited by calling
 * newBuilder, which transfers ret, the context and the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileListReturnBuilder;
import app.proto.codec.FileListReturnAdapter;

import okio.ByteString;

public final class FileListReturn extends Message<FileListReturn, FileListReturnBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FileListReturn> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * Holds a nested message and has no default value, while the context defaults to empty.
     */
    public final FileListResult ret;
    public final ByteString _molten_ctx;

    public FileListReturn(FileListResult ret, ByteString moltenCtx) {
        // Delegates with ByteString.EMPTY, so no unknown fields are attached.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Field contents are left out of the output; only the class name and hex hash code appear.
        return FileListReturn.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FileListReturn(FileListResult ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FileListReturnBuilder newBuilder() {
        FileListReturnBuilder builder = new FileListReturnBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Without this step, unrecognised data decoded earlier would be lost from the rebuilt
        // message.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // LENGTH_DELIMITED is the encoding Wire uses for message types such as this one.
        ADAPTER = new FileListReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FileListReturn.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
