/*
 * Immutable Wire protobuf message holding a file token, a tag name, a callback instance and a
 * molten context byte string. Construction passes the shared ADAPTER and unknown fields to the
 * Message base class, which links the type to its length-delimited codec. newBuilder maps the
 * snake_case fields onto camelCase builder fields for modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileTagParamsBuilder;
import app.proto.codec.FuncParamsFileTagAdapter;

import okio.ByteString;

public final class FileTagParams extends Message<FileTagParams, FileTagParamsBuilder> {
    /**
     * Default constants for the string fields; the constructors store arguments as given and do
     * not fall back to these, so a null argument stays null.
     */
    public static final String DEFAULT_FILE_TOKEN = "";

    public static final String DEFAULT_TAG_NAME = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FileTagParams> ADAPTER = new FuncParamsFileTagAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FileTagParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String file_token;

    public final String tag_name;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable FileTagParams instance.
     */
    public FileTagParams(String file_token, String tag_name, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Supplies an empty unknown-field set for messages built directly in code.
        this(file_token, tag_name, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable FileTagParams instance.
     */
    public FileTagParams(String file_token,
            String tag_name,
            MoltenFfiInstanceMsg callback,
            ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.file_token = file_token;
        this.tag_name = tag_name;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Deliberately shallow: the token and tag name are not printed, only class name and hash
        // code.
        return FileTagParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FileTagParamsBuilder newBuilder() {
        FileTagParamsBuilder builder;
        builder = new FileTagParamsBuilder();
        builder.fileToken = file_token;
        builder.tagName = tag_name;
        builder.callback = callback;
        builder.moltenCtx = _molten_ctx;
        // Carrying unknown fields into the builder keeps fields this class does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
