/*
 * Holds a domain configuration as an immutable Wire protobuf message: a service id, fpid, app key,
 * aid and a list of endpoints. The constructor stores the endpoints through Wire's
 * immutableCopyOf. newBuilder gives the builder's entries field a separate mutable copy, together
 * with the unknown wire fields, so edits made on the builder do not touch this instance.
 */
package axon.proto;

import app.proto.codec.DomainConfigAdapter;
import app.proto.codec.DomainConfigBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class DomainConfig extends Message<DomainConfig, DomainConfigBuilder> {
    public static final String DEFAULT_APP_KEY = "";
    public static final String DEFAULT_FPID = "";
    private static final long serialVersionUID = 0;
    /**
     * The constructors pass this adapter to the base class. An instance created by a static
     * initializer placed above this line would therefore receive null here.
     */
    public static final ProtoAdapter<DomainConfig> ADAPTER = new DomainConfigAdapter(FieldEncoding.LENGTH_DELIMITED, DomainConfig.class);
    public static final Integer DEFAULT_SERVICE_ID = 0;
    public static final Long DEFAULT_AID = 0L;
    public final String app_key;
    public final Long aid;
    public final List<String> endpoints;
    public final String fpid;
    public final Integer service_id;

    public DomainConfig(final Integer service_id, final String fpid, final String app_key, final Long aid, final List<String> endpoints) {
        this(service_id, fpid, app_key, aid, endpoints, ByteString.EMPTY);
    }

    public String toString() {
        return DomainConfig.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public DomainConfig(final Integer service_id, final String fpid, final String app_key, final Long aid, final List<String> endpoints, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.service_id = service_id;
        this.fpid = fpid;
        this.app_key = app_key;
        this.aid = aid;
        // Because the list is copied here, later changes to the caller's list do not show through
        // in endpoints.
        this.endpoints = Internal.immutableCopyOf("endpoints", endpoints);
    }

    public DomainConfigBuilder newBuilder() {
        DomainConfigBuilder builder = new DomainConfigBuilder();
        builder.serviceId = this.service_id;
        builder.fpid = this.fpid;
        builder.appKey = this.app_key;
        builder.aid = this.aid;
        builder.entries = Internal.copyOf("endpoints", this.endpoints);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
