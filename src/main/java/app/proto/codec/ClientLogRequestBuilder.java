/*
 * Gathers the fields of a ClientLogRequestParams and assembles it in build, which refuses to
 * proceed while item is null and passes moltenCtx and the base builder's unknown fields through as
 * they are.
 */
package app.proto.codec;

import axon.proto.ClientLogItem;
import axon.proto.ClientLogRequestParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ClientLogRequestParams. item is required and moltenCtx is optional.
 */
public final class ClientLogRequestBuilder extends Message.Builder<ClientLogRequestParams, ClientLogRequestBuilder> {
    public ByteString moltenCtx;
    public ClientLogItem item;

    @Override
    public final ClientLogRequestParams build() {
        ClientLogItem clientLogItem = this.item;
        if (clientLogItem != null) {
            return new ClientLogRequestParams(clientLogItem, this.moltenCtx, buildUnknownFields());
        }
        // Reached only when item is null, so the exception always names item as unset.
        throw Internal.missingRequiredFields(clientLogItem, "item");
    }
}
