/*
 * Describes a request call that can be run at once with execute or queued with enqueue, and also
 * cancelled or cloned.
 */
package com.bytedance.retrofit2;

import java.io.IOException;

import client.Request;

public interface Call extends Cloneable {
    Call clone();

    void cancel();

    void enqueue(Callback2 callback);

    Response execute() throws IOException;

    Request request();

    boolean isCanceled();
}
