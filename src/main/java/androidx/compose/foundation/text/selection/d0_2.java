/*
 * Binds a TextFieldSelectionManager to a no-argument Function0 whose id selects one of thirteen
 * static helpers spread over three classes. Each helper is called with only the manager, and its
 * result is returned as is.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class d0_2 implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final TextFieldSelectionManager c;

    public d0_2(TextFieldSelectionManager textFieldSelectionManager, int id) {
        this.b = id;
        this.c = textFieldSelectionManager;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 4 go to the toolbar lambda holder and ids 5 to 9 to the
        // TextFieldSelectionManagerKt helpers. Ids 10, 11 and every other value go to the Android
        // helpers. For example, ids 12 and -1 both reach helper b.
        switch (this.b) {
            case 0:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.e(this.c);
            case 1:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.g(this.c);
            case 2:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.f(this.c);
            case 3:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.i(this.c);
            case 4:
                return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.h(this.c);
            case 5:
                return TextFieldSelectionManagerKt.f(this.c);
            case 6:
                return TextFieldSelectionManagerKt.a(this.c);
            case 7:
                return TextFieldSelectionManagerKt.e(this.c);
            case 8:
                return TextFieldSelectionManagerKt.d(this.c);
            case 9:
                return TextFieldSelectionManagerKt.b(this.c);
            case 10:
                return TextFieldSelectionManager_androidKt.h(this.c);
            case 11:
                return TextFieldSelectionManager_androidKt.e(this.c);
            default:
                return TextFieldSelectionManager_androidKt.b(this.c);
        }
    }
}
