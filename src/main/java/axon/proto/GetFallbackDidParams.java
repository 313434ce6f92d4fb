/*
 * Immutable Wire protobuf message carrying user cookies, ua, env, tt_env, language and a custom
 * header map. The static ADAPTER encodes and decodes it. The full constructor freezes the list and
 * map, and newBuilder copies everything back into a mutable FallbackDidParamsBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FallbackDidParamsBuilder;
import app.proto.codec.GetFallbackDidParamsAdapter;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class GetFallbackDidParams extends Message<GetFallbackDidParams, FallbackDidParamsBuilder> {
    public static final ProtoAdapter<GetFallbackDidParams> ADAPTER;
    public static final String DEFAULT_ENV = "";
    public static final String DEFAULT_LANGUAGE = "";
    public static final String DEFAULT_TT_ENV = "";
    public static final String DEFAULT_UA = "";
    private static final long serialVersionUID = 0;
    public final Map<String, String> custom_header;
    public final String env;
    public final String language;
    public final String tt_env;
    public final String ua;
    public final List<String> user_cookies;

    static {
        // The adapter takes no constructor arguments here. It must exist before any instance is
        // made, because every constructor hands it to the superclass.
        ADAPTER = new GetFallbackDidParamsAdapter();
    }

    public GetFallbackDidParams(List<String> user_cookies, String ua, String env, String tt_env, String language, Map<String, String> custom_header) {
        this(user_cookies, ua, env, tt_env, language, custom_header, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetFallbackDidParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetFallbackDidParams(List<String> user_cookies, String ua, String env, String tt_env, String language, Map<String, String> custom_header, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list and map are stored as immutable copies, so later changes to the caller's list
        // or map are not seen by this message.
        this.user_cookies = Internal.immutableCopyOf("user_cookies", user_cookies);
        this.ua = ua;
        this.env = env;
        this.tt_env = tt_env;
        this.language = language;
        this.custom_header = Internal.immutableCopyOf("custom_header", custom_header);
    }

    @Override
    public FallbackDidParamsBuilder newBuilder() {
        // The builder's fields use other names: user_cookies goes to fields, ua to name, env to
        // type, tt_env to description, language to template and custom_header to extras. The
        // collections are copied again, so builder edits leave this message unchanged.
        FallbackDidParamsBuilder builder = new FallbackDidParamsBuilder();
        builder.fields = Internal.copyOf("user_cookies", this.user_cookies);
        builder.name = this.ua;
        builder.type = this.env;
        builder.description = this.tt_env;
        builder.template = this.language;
        builder.extras = Internal.copyOf("custom_header", this.custom_header);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
