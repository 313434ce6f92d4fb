/*
 * Holds every argument of a message-list composable call so the call can run later as a
 * two-argument function receiving a Composer and an Integer. invoke picks MessageListEntry or one
 * of four MessageListKt lambdas by variant. It passes all twenty-five captured values in
 * declaration order, followed by the incoming Composer and unboxed int. No value is read or
 * changed along the way, so all behaviour lives in the targets, and the field order must stay in
 * step with their parameter lists.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MessageListContent implements Function2 {
    public final int variant;
    public final List items;
    public final String text;
    public final List otherItems;
    public final String otherText;
    /**
     * Because this is a boxed Integer, it can hold null, and it is passed on as is without
     * unboxing.
     */
    public final Integer position;
    public final boolean firstFlag;
    public final float firstValue;
    public final Function0 firstAction;
    public final float secondValue;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ChatViewModel.PermissionDenied permissionDenied;
    /**
     * The operation objects are shared by reference with whichever branch runs; this class never
     * calls them itself.
     */
    public final FormOperations formOperations;
    public final ToolConfirmationOperations toolConfirmationOperations;
    public final FollowUpOperations followUpOperations;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final String thirdText;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final Function0 fourthAction;
    /**
     * changed, changed1, changed2 and defaults are captured ints passed after the other values.
     * They are separate from the int that arrives as p2 at invoke time.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * Several arguments share a type: four Function0s, two floats, five booleans, three Strings
     * and two Lists. A mixed-up order still compiles but hands wrong values to every target.
     */
    public MessageListContent(List items, String text, List otherItems, String otherText, Integer position, boolean firstFlag, float firstValue, Function0 firstAction, float secondValue, boolean secondFlag, boolean thirdFlag, ChatViewModel.PermissionDenied permissionDenied, FormOperations formOperations, ToolConfirmationOperations toolConfirmationOperations, FollowUpOperations followUpOperations, Function0 secondAction, Function0 thirdAction, String thirdText, boolean fourthFlag, boolean fifthFlag, Function0 fourthAction, int changed, int changed1, int changed2, int defaults, int variant) {
        this.variant = variant;
        this.items = items;
        this.text = text;
        this.otherItems = otherItems;
        this.otherText = otherText;
        this.position = position;
        this.firstFlag = firstFlag;
        this.firstValue = firstValue;
        this.firstAction = firstAction;
        this.secondValue = secondValue;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.permissionDenied = permissionDenied;
        this.formOperations = formOperations;
        this.toolConfirmationOperations = toolConfirmationOperations;
        this.followUpOperations = followUpOperations;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.thirdText = thirdText;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.fourthAction = fourthAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object MessageList$lambda$19;
        Object MessageList$lambda$21;
        Object MessageList$lambda$23;
        Object MessageList$lambda$25;
        Object MessageListEntry;
        // Variant 0 calls MessageListEntry, and 1 to 3 call lambdas 25, 23 and 21. A value of 4,
        // or any other value, reaches lambda 19.
        switch (this.variant) {
            case 0:
                // In every branch, p1 must be a Composer and p2 a non-null Integer, or the cast or
                // unboxing throws before the target runs.
                MessageListEntry = MessageListKt.MessageListEntry(this.items, this.text, this.otherItems, this.otherText, this.position, this.firstFlag, this.firstValue, this.firstAction, this.secondValue, this.secondFlag, this.thirdFlag, this.permissionDenied, this.formOperations, this.toolConfirmationOperations, this.followUpOperations, this.secondAction, this.thirdAction, this.thirdText, this.fourthFlag, this.fifthFlag, this.fourthAction, this.changed, this.changed1, this.changed2, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return MessageListEntry;
            case 1:
                MessageList$lambda$25 = MessageListKt.MessageList$lambda$25(this.items, this.text, this.otherItems, this.otherText, this.position, this.firstFlag, this.firstValue, this.firstAction, this.secondValue, this.secondFlag, this.thirdFlag, this.permissionDenied, this.formOperations, this.toolConfirmationOperations, this.followUpOperations, this.secondAction, this.thirdAction, this.thirdText, this.fourthFlag, this.fifthFlag, this.fourthAction, this.changed, this.changed1, this.changed2, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return MessageList$lambda$25;
            case 2:
                MessageList$lambda$23 = MessageListKt.MessageList$lambda$23(this.items, this.text, this.otherItems, this.otherText, this.position, this.firstFlag, this.firstValue, this.firstAction, this.secondValue, this.secondFlag, this.thirdFlag, this.permissionDenied, this.formOperations, this.toolConfirmationOperations, this.followUpOperations, this.secondAction, this.thirdAction, this.thirdText, this.fourthFlag, this.fifthFlag, this.fourthAction, this.changed, this.changed1, this.changed2, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return MessageList$lambda$23;
            case 3:
                MessageList$lambda$21 = MessageListKt.MessageList$lambda$21(this.items, this.text, this.otherItems, this.otherText, this.position, this.firstFlag, this.firstValue, this.firstAction, this.secondValue, this.secondFlag, this.thirdFlag, this.permissionDenied, this.formOperations, this.toolConfirmationOperations, this.followUpOperations, this.secondAction, this.thirdAction, this.thirdText, this.fourthFlag, this.fifthFlag, this.fourthAction, this.changed, this.changed1, this.changed2, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return MessageList$lambda$21;
            default:
                MessageList$lambda$19 = MessageListKt.MessageList$lambda$19(this.items, this.text, this.otherItems, this.otherText, this.position, this.firstFlag, this.firstValue, this.firstAction, this.secondValue, this.secondFlag, this.thirdFlag, this.permissionDenied, this.formOperations, this.toolConfirmationOperations, this.followUpOperations, this.secondAction, this.thirdAction, this.thirdText, this.fourthFlag, this.fifthFlag, this.fourthAction, this.changed, this.changed1, this.changed2, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return MessageList$lambda$19;
        }
    }
}
