/*
 * Immutable Wire message pairing a template_id with a CreateTemplateRequest and an opaque
 * _molten_ctx payload. Construction always ends in the full constructor, which registers ADAPTER
 * and the unknown fields with the Message base. newBuilder copies the id, the request, the context
 * and the unknown fields into a FuncParamsCreateTemplateBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CreateTemplateParamsAdapter;
import app.proto.codec.FuncParamsCreateTemplateBuilder;

import okio.ByteString;

public final class FuncParamsXd549cf1e0023a9b7 extends Message<FuncParamsXd549cf1e0023a9b7, FuncParamsCreateTemplateBuilder> {

    /**
     * Declared default id; the constructors keep whatever template_id they get, null included.
     */
    public static final String DEFAULT_TEMPLATE_ID = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXd549cf1e0023a9b7> ADAPTER = new CreateTemplateParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd549cf1e0023a9b7.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String template_id;

    public final CreateTemplateRequest request;

    public final ByteString _molten_ctx;

    public FuncParamsXd549cf1e0023a9b7(String template_id, CreateTemplateRequest request, ByteString _molten_ctx) {
        // Empty unknown fields by default.
        this(template_id, request, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Neither template_id nor request is printed; only the class name and hex hash.
        return FuncParamsXd549cf1e0023a9b7.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd549cf1e0023a9b7(String template_id, CreateTemplateRequest request, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.template_id = template_id;
        this.request = request;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsCreateTemplateBuilder newBuilder() {
        FuncParamsCreateTemplateBuilder builder = new FuncParamsCreateTemplateBuilder();
        builder.templateId = this.template_id;
        // The request object is shared with the builder, not deep-copied.
        builder.request = this.request;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
