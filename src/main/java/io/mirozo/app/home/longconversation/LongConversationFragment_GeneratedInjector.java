/*
 * Contract for a component that can inject a LongConversationFragment's members.
 */
package io.mirozo.app.home.longconversation;

public interface LongConversationFragment_GeneratedInjector {
    void injectLongConversationFragment(LongConversationFragment fragment);
}
