/*
 * Contract for rendering a chat page in Compose for a chat id. It has three overloads: the first
 * takes only the chat id and modifier, the second adds an enabled flag, and the third adds a
 * one-argument callback; each also takes the Composer and a changed int.
 */
package io.mirozo.app.home.api;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public interface ChatPageProvider {
    public static final ChatPageProvider$Companion Companion = ChatPageProvider$Companion.$$INSTANCE;

    void ProvideChatPage(String chatId, Modifier modifier, Composer composer, int changed);

    void ProvideChatPage(String chatId, Modifier modifier, boolean enabled, Composer composer, int changed);

    void ProvideChatPage(String chatId, Modifier modifier, boolean enabled, Function1 callback, Composer composer, int changed);
}
