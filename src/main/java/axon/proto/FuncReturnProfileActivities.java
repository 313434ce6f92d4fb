/*
 * Immutable Wire message that holds a GetAnyClawProfileActivitiesResponse and a _molten_ctx byte
 * string. All encoding goes through ADAPTER, which the static initializer assigns. Constructors
 * store the fields and give ADAPTER and the unknown fields to Message. newBuilder reverses this by
 * filling FuncReturnProfileActivitiesBuilder, whose fields are named activities and ctx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnProfileActivitiesBuilder;
import app.proto.codec.FuncReturnActivitiesAdapter;

import okio.ByteString;

public final class FuncReturnProfileActivities extends Message<FuncReturnProfileActivities, FuncReturnProfileActivitiesBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnProfileActivities> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * A nested response with no default constant. It is stored exactly as passed, null included.
     */
    public final GetAnyClawProfileActivitiesResponse ret;
    public final ByteString _molten_ctx;

    public FuncReturnProfileActivities(GetAnyClawProfileActivitiesResponse ret, ByteString moltenCtx) {
        // Uses ByteString.EMPTY, so a new instance has no unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // No field values appear. The output is only the class name, "@" and the hex hash.
        return FuncReturnProfileActivities.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnProfileActivities(GetAnyClawProfileActivitiesResponse ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnProfileActivitiesBuilder newBuilder() {
        FuncReturnProfileActivitiesBuilder builder = new FuncReturnProfileActivitiesBuilder();
        builder.activities = this.ret;
        builder.ctx = this._molten_ctx;
        // Passing the unknown fields on keeps undeclared data intact when the builder produces a
        // new message.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Runs at class initialization, so ADAPTER is ready before the first constructor call.
        ADAPTER = new FuncReturnActivitiesAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnProfileActivities.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
