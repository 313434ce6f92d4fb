/*
 * Immutable Wire protobuf message that holds a Boolean reload flag, a MoltenFfiInstanceMsg
 * callback and a _molten_ctx byte string. ReloadCallbackParamsAdapter3 handles its serialization.
 * The fields are set once at construction and exposed directly as public finals. newBuilder copies
 * them into a ReloadParamsBuilder2 to build a changed instance.
 */
package axon.proto;

import app.proto.codec.ReloadCallbackParamsAdapter3;
import app.proto.codec.ReloadParamsBuilder2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class ReloadParams2 extends Message<ReloadParams2, ReloadParamsBuilder2> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReloadParams2> ADAPTER = new ReloadCallbackParamsAdapter3(FieldEncoding.LENGTH_DELIMITED, ReloadParams2.class);

    /**
     * False is the declared default, but reload is a boxed Boolean stored as given. It can hold
     * null, so callers that unbox it must check first.
     */
    public static final Boolean DEFAULT_RELOAD = false;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final Boolean reload;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public ReloadParams2(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(reload, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return ReloadParams2.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ReloadParams2(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.reload = reload;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override public ReloadParamsBuilder2 newBuilder() {
        ReloadParamsBuilder2 builder = new ReloadParamsBuilder2();
        builder.reload = this.reload;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // The unknown fields follow the known ones into the builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
