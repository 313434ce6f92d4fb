/*
 * Adapts one TextFieldDecoratorModifierNode to the one-argument Function1 interface, so a single
 * class can serve as several different callbacks. The integer fixed at construction picks a
 * branch. invoke then casts or unboxes the argument to the type that branch expects and forwards
 * it, with the stored node, to a static helper. The helper's result is returned unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class w implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final TextFieldDecoratorModifierNode c;

    public w(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int id) {
        this.b = id;
        this.c = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 7 each have their own branch, and any other value runs the List branch, so ids
        // 8, 42 and -1 behave the same. A null or wrongly typed argument throws at the cast or
        // unboxing, before any helper runs.
        switch (this.b) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return TextFieldDecoratorModifierNode$startInputSession$1$1.e(this.c, booleanValue);
            case 1:
                return TextFieldDecoratorModifierNode.u(this.c, ((Boolean) obj).booleanValue());
            case 2:
                return TextFieldDecoratorModifierNode.v(this.c, (DragAndDropEvent) obj);
            case 3:
                return TextFieldDecoratorModifierNode.e(this.c, (DragAndDropEvent) obj);
            case 4:
                return TextFieldDecoratorModifierNode.g(this.c, (Offset) obj);
            case 5:
                return TextFieldDecoratorModifierNode.n(this.c, (DragAndDropEvent) obj);
            case 6:
                return TextFieldDecoratorModifierNode.d(this.c, (DragAndDropEvent) obj);
            case 7:
                return TextFieldDecoratorModifierNode.A(this.c, (KeyCommand) obj);
            default:
                return TextFieldDecoratorModifierNode.w(this.c, (List) obj);
        }
    }
}
