/*
 * Immutable Wire message carrying a file path, a page token, a MoltenFfiInstanceMsg callback and
 * opaque context bytes, encoded through ADAPTER. Both constructors take file_path and then
 * page_token first, and newBuilder copies every field and the unknown fields into a
 * FilePathPageParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FilePathPageParamsBuilder;
import app.proto.codec.FilePathParamsAdapter2;

import okio.ByteString;

public final class FuncParamsFilePathPage extends Message<FuncParamsFilePathPage, FilePathPageParamsBuilder> {
    public static final ProtoAdapter<FuncParamsFilePathPage> ADAPTER = new FilePathParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsFilePathPage.class);
    public static final String DEFAULT_FILE_PATH = "";
    /**
     * The empty string is the declared default for page_token, but the constructor stores whatever
     * is passed, including null.
     */
    public static final String DEFAULT_PAGE_TOKEN = "";
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final MoltenFfiInstanceMsg callback;
    public final String file_path;
    public final ByteString _molten_ctx;
    public final String page_token;

    @Override
    public String toString() {
        return FuncParamsFilePathPage.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsFilePathPage(String file_path, String page_token, MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
        // The two strings sit side by side in the signature, so swapping file_path and page_token
        // compiles without complaint.
        this(file_path, page_token, callback, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsFilePathPage(String file_path, String page_token, MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.file_path = file_path;
        this.page_token = page_token;
        this.callback = callback;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FilePathPageParamsBuilder newBuilder() {
        FilePathPageParamsBuilder builder = new FilePathPageParamsBuilder();
        builder.filePath = this.file_path;
        builder.pageToken = this.page_token;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // Keeps the fields the adapter read but did not map, so the builder holds them as well.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
