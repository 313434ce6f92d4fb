/*
 * Contract with one Compose entry point that renders a chat screen for a chat id and modifier.
 */
package io.mirozo.app.home.api;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public interface ChatScreenProvider {
    public static final ChatScreenProvider$Companion Companion = ChatScreenProvider$Companion.$$INSTANCE;

    void ProvideChatScreen(String chatId, Modifier modifier, Composer composer, int changed);
}
