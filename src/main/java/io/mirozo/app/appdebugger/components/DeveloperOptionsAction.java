/*
 * Wraps one callback as a no-argument function whose effect depends on kind. Kinds 0 to 2 hand the
 * callback to the developer options dialog's share-logs, upload-logs and voice-chat-files
 * handlers, and any other kind simply calls it. Because one class serves several dialog buttons, a
 * new button needs a new kind and a matching case here.
 */
package io.mirozo.app.appdebugger.components;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeveloperOptionsAction implements Function0 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final Function0 action;

    public DeveloperOptionsAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Object result;
        final Function0 action = this.action;
        switch (this.kind) {
            case 0:
                result = DeveloperOptionsDialogKt$DeveloperOptionsDialog$3.invokeOnShareLogs(action);
                break;
            case 1:
                result = DeveloperOptionsDialogKt$DeveloperOptionsDialog$3.invokeOnUploadLogs(action);
                break;
            case 2:
                result = DeveloperOptionsDialogKt$DeveloperOptionsDialog$3.invokeOnVoiceChatFiles(action);
                break;
            default:
                // Reached for negative kinds and kinds above 2: the callback runs directly and
                // Unit is returned instead of a handler's result.
                action.invoke();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
