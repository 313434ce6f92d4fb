/*
 * Assembles the poll response message from six strings and an optional user-info object, and build
 * checks that every string field is set before creating the message.
 */
package app.proto.codec;

import axon.proto.FeishuUserInfo;
import axon.proto.PollFeishuAppResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class PollFeishuAppResponseBuilder extends Message.Builder<PollFeishuAppResponse, PollFeishuAppResponseBuilder> {

    public String status;

    public String clientId;

    public String clientSecret;

    /**
     * userInfo is the only field not checked in build, so it may stay null.
     */
    public FeishuUserInfo userInfo;

    public String error;

    public String connectionId;

    public String displayName;

    public PollFeishuAppResponseBuilder() {
        super();
    }

    @Override
    public PollFeishuAppResponse build() {
        // error is required like status and the credential strings, so build throws if error is
        // null, whatever status holds. The exception names each null field.
        if (this.status == null || this.clientId == null || this.clientSecret == null || this.error == null || this.connectionId == null || this.displayName == null) {
            throw Internal.missingRequiredFields(this.status, "status", this.clientId, "client_id", this.clientSecret, "client_secret", this.error, "error", this.connectionId, "connection_id", this.displayName, "display_name");
        }
        return new PollFeishuAppResponse(
            this.status,
            this.clientId,
            this.clientSecret,
            this.userInfo,
            this.error,
            this.connectionId,
            this.displayName,
            this.buildUnknownFields()
        );
    }
}
