/*
 * Immutable Wire message carrying one file name and a byte context. FileParamsAdapter encodes it,
 * and newBuilder copies both fields and the unknown fields into a FileParamsBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FileParamsBuilder;
import app.dorlador.wire.FileParamsAdapter;

public final class FuncParamsX21b9ef75deec02da extends Message<FuncParamsX21b9ef75deec02da, FileParamsBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX21b9ef75deec02da> ADAPTER = new FileParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX21b9ef75deec02da.class
    );

    public static final String DEFAULT_FILE = "";

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String file;

    public final ByteString _molten_ctx;

    /**
     * Two-argument form for new messages, with no unknown fields attached.
     */
    public FuncParamsX21b9ef75deec02da(String file, ByteString _molten_ctx) {
        this(file, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX21b9ef75deec02da(String file, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.file = file;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FileParamsBuilder newBuilder() {
        FileParamsBuilder builder = new FileParamsBuilder();
        builder.file = file;
        builder.moltenCtx = _molten_ctx;
        // Copies the unknown fields so the rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Only the class name and hex hashCode appear; the file name is left out of the text.
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
