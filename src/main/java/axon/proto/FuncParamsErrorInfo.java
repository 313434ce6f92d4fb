/*
 * Immutable Wire message pairing a numeric error code with an error string and opaque context
 * bytes; ADAPTER encodes it, and newBuilder returns an ErrorInfoBuilder holding the same values.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CodeErrorParamsAdapter;
import app.proto.codec.ErrorInfoBuilder;

import okio.ByteString;

public final class FuncParamsErrorInfo extends Message<FuncParamsErrorInfo, ErrorInfoBuilder> {
    public static final ProtoAdapter<FuncParamsErrorInfo> ADAPTER = new CodeErrorParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsErrorInfo.class);
    public static final String DEFAULT_ERROR = "";
    /**
     * Long is boxed, so code can be null; the constructor does not replace null with this 0L.
     */
    public static final Long DEFAULT_CODE = 0L;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final Long code;
    public final String error;
    public final ByteString _molten_ctx;

    @Override
    public String toString() {
        // Hex hash only; the code and the error text stay out of the string.
        return FuncParamsErrorInfo.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * The parameter order is code, error, context, and both fields are stored without checks.
     */
    public FuncParamsErrorInfo(Long code, String error, ByteString moltenCtx) {
        this(code, error, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsErrorInfo(Long code, String error, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.error = error;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public ErrorInfoBuilder newBuilder() {
        ErrorInfoBuilder builder = new ErrorInfoBuilder();
        builder.code = this.code;
        builder.error = this.error;
        // The builder names the context field context rather than moltenCtx.
        builder.context = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
