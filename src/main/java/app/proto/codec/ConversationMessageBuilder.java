/*
 * Assembles a ConversationMessage from an id, a role, text content and a timestamp, and all four
 * must be set before build succeeds.
 */
package app.proto.codec;

import axon.proto.ConversationMessage;
import axon.proto.Role;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ConversationMessageBuilder extends Message.Builder<ConversationMessage, ConversationMessageBuilder> {

    public String messageId;

    public Role role;

    public String content;

    public Long timestamp;

    public ConversationMessageBuilder() {
        super();
    }

    @Override
    public ConversationMessage build() {
        if (this.messageId == null || this.role == null || this.content == null || this.timestamp == null) {
            // The names given to the exception differ from the Java fields: messageId is reported
            // as id, and timestamp is reported as timestamp_ms.
            throw Internal.missingRequiredFields(this.messageId, "id", this.role, "role", this.content, "content", this.timestamp, "timestamp_ms");
        }
        return new ConversationMessage(
            this.messageId,
            this.role,
            this.content,
            this.timestamp,
            this.buildUnknownFields()
        );
    }
}
