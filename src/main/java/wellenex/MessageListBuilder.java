/*
 * Protocol-buffers lite builder for MessageList that can append items and reset the items or
 * details lists. Each call first makes the builder's instance private through copyOnWrite.
 */
package wellenex;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class MessageListBuilder extends GeneratedMessageLite.Builder<MessageList, MessageListBuilder> implements MessageLiteOrBuilder {
    public MessageListBuilder() {
        super(MessageList.DEFAULT_INSTANCE);
    }

    public final void addAllItems(ArrayList arrayList) {
        copyOnWrite();
        MessageList message = (MessageList) this.instance;
        Internal.ProtobufList protobufList = message.items;
        // The items list may be an immutable shared list, such as the default empty one, so it is
        // replaced by a mutable copy before appending.
        if (!protobufList.isModifiable()) {
            message.items = GeneratedMessageLite.mutableCopy(protobufList);
        }
        AbstractMessageLite.addAll(arrayList, message.items);
    }

    public final MessageListBuilder clearDetails() {
        copyOnWrite();
        MessageList message = (MessageList) this.instance;
        message.getClass();
        // Clearing installs the shared empty list instead of emptying the existing one;
        // addAllItems copies that list later if it needs to append.
        message.details = GeneratedMessageLite.emptyProtobufList();
        return this;
    }

    public final MessageListBuilder clearItems() {
        copyOnWrite();
        MessageList message = (MessageList) this.instance;
        message.getClass();
        message.items = GeneratedMessageLite.emptyProtobufList();
        return this;
    }
}
