/*
 * Immutable Wire protobuf message that wraps a TemplatePrompt result and a context byte string.
 * ADAPTER encodes and decodes it as a length-delimited message, and newBuilder gives a
 * TemplatePromptFuncReturnBuilder for changed copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TemplatePromptFuncReturnBuilder;
import app.proto.codec.TemplatePromptReturnAdapter;

import okio.ByteString;

public final class TemplatePromptFuncReturn extends Message<TemplatePromptFuncReturn, TemplatePromptFuncReturnBuilder> {
    public static final ProtoAdapter<TemplatePromptFuncReturn> ADAPTER = new TemplatePromptReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            TemplatePromptFuncReturn.class
    );
    /**
     * Declared empty default for the context; ret, a nested message, has none.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final TemplatePrompt ret;

    public final ByteString _molten_ctx;

    /**
     * Builds a message with no unknown fields; the values are stored as given.
     */
    public TemplatePromptFuncReturn(TemplatePrompt ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    public TemplatePromptFuncReturn(TemplatePrompt ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public TemplatePromptFuncReturnBuilder newBuilder() {
        TemplatePromptFuncReturnBuilder builder = new TemplatePromptFuncReturnBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Unknown fields are copied so that a message built from the builder keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return TemplatePromptFuncReturn.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
