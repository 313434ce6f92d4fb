/*
 * Immutable Wire message holding a server URL, a map of string headers and opaque context bytes.
 * Unlike its siblings, its ADAPTER is built with the no-argument ServerHeadersAdapter constructor.
 * The header map is frozen at construction and given back to builders as a mutable copy.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ServerConfigBuilder;
import app.proto.codec.ServerHeadersAdapter;

import java.util.Map;

import okio.ByteString;

public final class FuncParamsServerConfig extends Message<FuncParamsServerConfig, ServerConfigBuilder> {
    public static final ProtoAdapter<FuncParamsServerConfig> ADAPTER = new ServerHeadersAdapter();
    public static final String DEFAULT_SERVER_URL = "";
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    /**
     * A read-only map; immutableCopyOf rejects a null map.
     */
    public final Map<String, String> headers;
    public final ByteString _molten_ctx;
    public final String server_url;

    @Override
    public String toString() {
        return FuncParamsServerConfig.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsServerConfig(String server_url, Map<String, String> headers, ByteString moltenCtx) {
        this(server_url, headers, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsServerConfig(String server_url, Map<String, String> headers, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.server_url = server_url;
        // Copying keeps later edits to the caller's map out of this message.
        this.headers = Internal.immutableCopyOf("headers", headers);
        this._molten_ctx = moltenCtx;
    }

    @Override
    public ServerConfigBuilder newBuilder() {
        ServerConfigBuilder builder = new ServerConfigBuilder();
        builder.serverUrl = this.server_url;
        // builder.headers is a separate map, so changing it does not alter the headers here; the
        // builder calls the context field context.
        builder.headers = Internal.copyOf("headers", this.headers);
        builder.context = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
