/*
 * Immutable Wire message carrying a source id and an opaque _molten_ctx byte string. The
 * SourceFuncParamsAdapter in ADAPTER encodes it through the Message superclass, and newBuilder
 * returns a SourceParamsBuilder preloaded with both fields and the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SourceParamsBuilder;
import app.proto.codec.SourceFuncParamsAdapter;

import okio.ByteString;

public final class FuncParamsX371d3c50fb6c1afc extends Message<FuncParamsX371d3c50fb6c1afc, SourceParamsBuilder> {
    /**
     * Built before the static block sets DEFAULT__MOLTEN_CTX, since static fields are initialized
     * in source order.
     */
    public static final ProtoAdapter<FuncParamsX371d3c50fb6c1afc> ADAPTER = new SourceFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX371d3c50fb6c1afc.class);
    private static final long serialVersionUID = 0;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final String DEFAULT_SOURCE_ID = "";
    public final String source_id;
    public final ByteString _molten_ctx;

    public FuncParamsX371d3c50fb6c1afc(String source_id, ByteString _molten_ctx) {
        this(source_id, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Both values are kept as passed, and no default is substituted for a null.
     */
    public FuncParamsX371d3c50fb6c1afc(String source_id, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.source_id = source_id;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public SourceParamsBuilder newBuilder() {
        SourceParamsBuilder result = new SourceParamsBuilder();
        result.sourceId = this.source_id;
        // Unknown fields are copied after the named ones so that a message rebuilt from this
        // builder keeps them.
        result.moltenCtx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        return FuncParamsX371d3c50fb6c1afc.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
