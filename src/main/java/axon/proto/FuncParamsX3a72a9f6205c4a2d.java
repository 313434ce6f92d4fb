/*
 * Immutable Wire message carrying a language string and an opaque _molten_ctx byte string. The
 * LanguageParamsAdapter in ADAPTER encodes it through the Message superclass, and newBuilder gives
 * back a LanguageParamsBuilder holding both fields and any unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LanguageParamsBuilder;
import app.proto.codec.LanguageParamsAdapter;

import okio.ByteString;

public final class FuncParamsX3a72a9f6205c4a2d extends Message<FuncParamsX3a72a9f6205c4a2d, LanguageParamsBuilder> {
    /**
     * Constructed before the static block assigns DEFAULT__MOLTEN_CTX, because static initializers
     * follow source order.
     */
    public static final ProtoAdapter<FuncParamsX3a72a9f6205c4a2d> ADAPTER = new LanguageParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX3a72a9f6205c4a2d.class);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_LANGUAGE = "";
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public final String language;
    public final ByteString _molten_ctx;

    public FuncParamsX3a72a9f6205c4a2d(String language, ByteString _molten_ctx) {
        // ByteString.EMPTY means that a code-built instance has no unknown fields.
        this(language, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * The language string is kept as given and is not checked or normalized.
     */
    public FuncParamsX3a72a9f6205c4a2d(String language, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.language = language;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public LanguageParamsBuilder newBuilder() {
        LanguageParamsBuilder result = new LanguageParamsBuilder();
        result.language = this.language;
        result.moltenCtx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash code in hex.
        return FuncParamsX3a72a9f6205c4a2d.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
