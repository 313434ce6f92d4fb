/*
 * Immutable Wire message reporting download progress as downloaded and total byte counts, plus an
 * opaque _molten_ctx byte string. The DownloadProgressParamsAdapter in ADAPTER encodes it through
 * the Message superclass, and newBuilder copies the fields into a FuncParamsDownloadBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsDownloadBuilder;
import app.proto.codec.DownloadProgressParamsAdapter;

import okio.ByteString;

public final class FuncParamsX370d1da57355d25f extends Message<FuncParamsX370d1da57355d25f, FuncParamsDownloadBuilder> {
    public static final ProtoAdapter<FuncParamsX370d1da57355d25f> ADAPTER = new DownloadProgressParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX370d1da57355d25f.class);
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_DOWNLOADED_BYTES = 0L;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * Refers to the same boxed 0L as DEFAULT_DOWNLOADED_BYTES, so both defaults are zero.
     */
    public static final Long DEFAULT_TOTAL_BYTES = DEFAULT_DOWNLOADED_BYTES;
    public final Long downloaded_bytes;
    public final Long total_bytes;
    public final ByteString _molten_ctx;

    public FuncParamsX370d1da57355d25f(Long downloaded_bytes, Long total_bytes, ByteString _molten_ctx) {
        this(downloaded_bytes, total_bytes, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * The counts are boxed Longs stored as given: null stays null, and nothing here checks that
     * downloaded_bytes does not exceed total_bytes.
     */
    public FuncParamsX370d1da57355d25f(Long downloaded_bytes, Long total_bytes, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.downloaded_bytes = downloaded_bytes;
        this.total_bytes = total_bytes;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsDownloadBuilder newBuilder() {
        FuncParamsDownloadBuilder result = new FuncParamsDownloadBuilder();
        result.downloadedBytes = this.downloaded_bytes;
        result.totalBytes = this.total_bytes;
        result.moltenCtx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Output is only the class name, '@' and the hash code in hex, so the byte counts are not
        // shown.
        return FuncParamsX370d1da57355d25f.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
