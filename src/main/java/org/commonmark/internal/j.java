package org.commonmark.internal;

import app.monitor.settings.ServiceInfo;

import callbacks2.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import markdown.Node;

/**
 * The handler made for one service: it keeps each node it is handed with its text, in order.
 */
public final class j implements ResultCallback {
    public final ServiceInfo serviceInfo;
    public final List<Object[]> received = new ArrayList<>();

    public j(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    @Override
    public void accept(Node node, String s) {
        received.add(new Object[]{node, s});
    }
}
