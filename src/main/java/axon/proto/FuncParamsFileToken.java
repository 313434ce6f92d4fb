/*
 * Immutable Wire message with a file token, a tag id, a MoltenFfiInstanceMsg callback and opaque
 * context bytes; ADAPTER handles the encoding, and newBuilder turns the values back into a
 * FileTokenParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileTokenParamsAdapter3;
import app.proto.codec.FileTokenParamsBuilder;

import okio.ByteString;

public final class FuncParamsFileToken extends Message<FuncParamsFileToken, FileTokenParamsBuilder> {
    public static final ProtoAdapter<FuncParamsFileToken> ADAPTER = new FileTokenParamsAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncParamsFileToken.class);
    /**
     * Both string defaults are empty, but the constructors do not apply them, so null arguments
     * stay null.
     */
    public static final String DEFAULT_TAG_ID = "";
    public static final String DEFAULT_FILE_TOKEN = "";
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final MoltenFfiInstanceMsg callback;
    public final String file_token;
    public final ByteString _molten_ctx;
    public final String tag_id;

    @Override
    public String toString() {
        // Only the class name and the hex hash code appear; the tokens are not printed.
        return FuncParamsFileToken.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsFileToken(String file_token, String tag_id, MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
        // file_token comes before tag_id; both are Strings, so a call with the two swapped still
        // compiles.
        this(file_token, tag_id, callback, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsFileToken(String file_token, String tag_id, MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
        // The superclass keeps ADAPTER and unknownFields, and the field assignments follow.
        super(ADAPTER, unknownFields);
        this.file_token = file_token;
        this.tag_id = tag_id;
        this.callback = callback;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FileTokenParamsBuilder newBuilder() {
        FileTokenParamsBuilder builder = new FileTokenParamsBuilder();
        builder.fileToken = this.file_token;
        // The builder fields use camelCase names, fileToken and tagId, for the same values.
        builder.tagId = this.tag_id;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
