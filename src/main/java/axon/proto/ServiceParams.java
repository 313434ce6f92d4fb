/*
 * Immutable Wire protobuf message wrapping a service instance and a molten context byte string.
 * Each constructor passes the shared ADAPTER and the unknown fields to the Message base class,
 * which links the type to its codec. newBuilder copies the state into a ServiceParamsBuilder for
 * modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ServiceParamsAdapter;
import app.proto.codec.ServiceParamsBuilder;

import okio.ByteString;

public final class ServiceParams extends Message<ServiceParams, ServiceParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ServiceParams> ADAPTER = new ServiceParamsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ServiceParams.class);

    /**
     * Not applied by the constructors; a null context stays null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final MoltenFfiInstanceMsg service;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable ServiceParams instance.
     */
    public ServiceParams(MoltenFfiInstanceMsg service, ByteString _molten_ctx) {
        // Delegates with an empty unknown-field set.
        this(service, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable ServiceParams instance.
     */
    public ServiceParams(MoltenFfiInstanceMsg service,
            ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.service = service;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Only class name and hash code are printed, not the service.
        return ServiceParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ServiceParamsBuilder newBuilder() {
        ServiceParamsBuilder builder;
        builder = new ServiceParamsBuilder();
        builder.service = service;
        // This builder calls the context field context rather than moltenCtx.
        builder.context = _molten_ctx;
        // Unknown fields are carried over so they survive a builder round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
