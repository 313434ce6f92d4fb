/*
 * Offers stateless two-argument callbacks whose only field is a variant index. invoke casts both
 * arguments to the types its branch expects and returns the result of a MessageList, ChatScreen,
 * FormOperations or MessageReactionOperations static function. Because the argument types differ
 * by branch, each instance must go only to a caller that supplies the matching pair; a mismatch
 * throws ClassCastException when invoke runs.
 */
package io.mirozo.app.home.ui;

import com.bytedance.axon.axon_android.MessageReactionType;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.data.UiMessage;

import java.util.List;
import java.util.Map;

public final class ReactionOperationsBiFunction implements Function2 {
    public final int variant;

    /**
     * Since variant is the only state, instances with equal variants are interchangeable.
     */
    public ReactionOperationsBiFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object MessageList$lambda$35$lambda$13$lambda$0__composable;
        Object ChatScreen$lambda$35$lambda$12$lambda$11;
        Object ChatScreen$lambda$28$lambda$27;
        Object ChatScreen$lambda$26$lambda$25;
        Object ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$14;
        Object ChatScreen$lambda$25$lambda$24$lambda$23$lambda$22$lambda$21$lambda$20;
        Object ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$12;
        Object ChatScreen$lambda$10$lambda$9$lambda$8$lambda$4;
        // Expected argument pairs are: 0 takes (Integer, UiMessage), 1 takes (String, String), 2
        // and 3 take (String, Map), 4 takes (String, List), 5 and 6 take (String,
        // MessageReactionType), and the default takes (String, List).
        switch (this.variant) {
            case 0:
                // The Integer is cast but not unboxed, so a null first argument reaches the target
                // unchanged.
                MessageList$lambda$35$lambda$13$lambda$0__composable = MessageListKt$MessageList$13$1.MessageList$lambda$35$lambda$13$lambda$0__composable((Integer) p1, (UiMessage) p2);
                return MessageList$lambda$35$lambda$13$lambda$0__composable;
            case 1:
                ChatScreen$lambda$35$lambda$12$lambda$11 = ChatScreenKt.ChatScreen$lambda$35$lambda$12$lambda$11((String) p1, (String) p2);
                return ChatScreen$lambda$35$lambda$12$lambda$11;
            case 2:
                ChatScreen$lambda$28$lambda$27 = FormOperations.ChatScreen$lambda$28$lambda$27((String) p1, (Map) p2);
                return ChatScreen$lambda$28$lambda$27;
            case 3:
                ChatScreen$lambda$26$lambda$25 = FormOperations.ChatScreen$lambda$26$lambda$25((String) p1, (Map) p2);
                return ChatScreen$lambda$26$lambda$25;
            case 4:
                ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$14 = MessageReactionOperations.ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$14((String) p1, (List) p2);
                return ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$14;
            case 5:
                ChatScreen$lambda$25$lambda$24$lambda$23$lambda$22$lambda$21$lambda$20 = MessageReactionOperations.ChatScreen$lambda$25$lambda$24$lambda$23$lambda$22$lambda$21$lambda$20((String) p1, (MessageReactionType) p2);
                return ChatScreen$lambda$25$lambda$24$lambda$23$lambda$22$lambda$21$lambda$20;
            case 6:
                ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$12 = MessageReactionOperations.ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$12((String) p1, (MessageReactionType) p2);
                return ChatScreen$lambda$19$lambda$18$lambda$17$lambda$16$lambda$15$lambda$12;
            default:
                // This branch is reached by 7 and by any other unlisted value, so a stray variant
                // expects a List as its second argument.
                ChatScreen$lambda$10$lambda$9$lambda$8$lambda$4 = MessageReactionOperations.ChatScreen$lambda$10$lambda$9$lambda$8$lambda$4((String) p1, (List) p2);
                return ChatScreen$lambda$10$lambda$9$lambda$8$lambda$4;
        }
    }
}
