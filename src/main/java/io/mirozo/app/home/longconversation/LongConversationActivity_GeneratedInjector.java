/*
 * Contract that Hilt_LongConversationActivity.inject casts its component to before injecting.
 */
package io.mirozo.app.home.longconversation;

public interface LongConversationActivity_GeneratedInjector {
    void injectLongConversationActivity(LongConversationActivity activity);
}
