package io.mirozo.app.home.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.List;

/**
 * The target's type depends on kind. Kind 0 needs an kotlin.jvm.functions.Function1 with p1 a PointerInputChange and p2 an
 * Offset. Otherwise it needs a ChatViewModel with a String and a List.
 */
public final class ChatScreenPointerHandler implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;

    public ChatScreenPointerHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return FormComponentsKt$SortableListItem$4$1$1.onDrag((kotlin.jvm.functions.Function1) target, (PointerInputChange) p1,
                        (Offset) p2);
            default:
                return ChatScreenKt.sendAttachments((ChatViewModel) target, (String) p1, (List) p2);
        }
    }
}
