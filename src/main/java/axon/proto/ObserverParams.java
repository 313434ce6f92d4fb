/*
 * Immutable Wire protobuf message carrying an observer instance, a notify-with-cache flag and a
 * molten context byte string. Constructors pass the shared ADAPTER and unknown fields to the
 * Message base class, binding the type to its codec. newBuilder copies all three fields plus
 * unknown fields into an ObserverParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObserverParamsBuilder;
import app.proto.codec.ObserverRequestAdapter;

import okio.ByteString;

public final class ObserverParams extends Message<ObserverParams, ObserverParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ObserverParams> ADAPTER = new ObserverRequestAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ObserverParams.class);

    /**
     * The boxed default is false, but the constructors do not apply it, so notify_with_cache may
     * hold null and callers unboxing it should check first.
     */
    public static final Boolean DEFAULT_NOTIFY_WITH_CACHE = false;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final MoltenFfiInstanceMsg observer;

    /**
     * A boxed Boolean rather than a primitive, so it can record that no value was given.
     */
    public final Boolean notify_with_cache;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable ObserverParams instance.
     */
    public ObserverParams(MoltenFfiInstanceMsg observer, Boolean notify_with_cache, ByteString _molten_ctx) {
        // Delegates with no unknown fields for messages made in code.
        this(observer, notify_with_cache, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable ObserverParams instance.
     */
    public ObserverParams(MoltenFfiInstanceMsg observer,
            Boolean notify_with_cache,
            ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.observer = observer;
        this.notify_with_cache = notify_with_cache;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Shows class name and hash code only, not the observer or flag.
        return ObserverParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ObserverParamsBuilder newBuilder() {
        ObserverParamsBuilder builder;
        builder = new ObserverParamsBuilder();
        builder.observer = observer;
        builder.notifyWithCache = notify_with_cache;
        builder.moltenCtx = _molten_ctx;
        // Unknown fields move into the builder alongside the declared fields.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
