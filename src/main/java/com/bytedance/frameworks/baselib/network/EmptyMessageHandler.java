/*
 * Message callback that discards every message it receives.
 */
package com.bytedance.frameworks.baselib.network;

import android.os.Message;

import com.ss.android.push.WeakHandler;

public final class EmptyMessageHandler implements WeakHandler.IHandler {
    @Override
    public final void handleMsg(Message message) {
    }
}
