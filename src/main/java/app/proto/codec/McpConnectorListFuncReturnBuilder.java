/*
 * Builds McpConnectorListFuncReturn, which wraps a McpConnectorListResponse as its result with an
 * optional _molten_ctx. result is the one required field.
 */
package app.proto.codec;

import axon.proto.McpConnectorListFuncReturn;
import axon.proto.McpConnectorListResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class McpConnectorListFuncReturnBuilder extends Message.Builder<McpConnectorListFuncReturn, McpConnectorListFuncReturnBuilder> {
    public McpConnectorListResponse result;
    public ByteString _molten_ctx;

    @Override
    public final McpConnectorListFuncReturn build() {
        if (this.result != null) {
            return new McpConnectorListFuncReturn(this.result, this._molten_ctx, super.buildUnknownFields());
        }
        // A missing result is reported under the name ret, so the error text does not match the
        // field name used here.
        throw Internal.missingRequiredFields(this.result, "ret");
    }
}
