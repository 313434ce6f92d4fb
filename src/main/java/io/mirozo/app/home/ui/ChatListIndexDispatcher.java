/*
 * Maps a list position to a value computed from the shared items list. Kind 0 yields the item key
 * and any other kind yields the item content type; both are looked up through ChatViewModel.
 */
package io.mirozo.app.home.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ChatListIndexDispatcher implements Function1 {
    public final ArrayList items;
    public final int kind;
    public ChatListIndexDispatcher(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    /**
     * The index arrives boxed and both branches unbox it to int, so a null index throws
     * NullPointerException before any lookup.
     */
    @Override
    public final Object invoke(Object index) {

        int kind = this.kind;
        Object itemKeyFromIndex;

        switch (kind) {
            case 0: {
                int position = (Integer) index;

                itemKeyFromIndex = ChatViewModel.itemKeyAt(items, position);
                break;
            }
            default: {
                int position = (int) index;

                itemKeyFromIndex = ChatViewModel.itemContentTypeAt(items, position);
                break;
            }
        }

        return itemKeyFromIndex;
    }
}
