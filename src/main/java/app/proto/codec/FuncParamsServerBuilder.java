/*
 * Builds FuncParamsX2f8ce2038da36047 from a server URL, a server name and an optional _molten_ctx.
 * Both strings are required, and the thrown exception names whichever are missing.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2f8ce2038da36047;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsServerBuilder extends Message.Builder<FuncParamsX2f8ce2038da36047, FuncParamsServerBuilder> {
    public ByteString _molten_ctx;
    public String server_name;
    public String server_url;

    @Override
    public final FuncParamsX2f8ce2038da36047 build() {
        if (this.server_url != null && this.server_name != null) {
            // The constructor takes server_url before server_name, the reverse of the field
            // declarations.
            return new FuncParamsX2f8ce2038da36047(this.server_url, this.server_name, this._molten_ctx, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.server_url, "server_url", this.server_name, "server_name");
    }
}
