// Stand-in for the APM SDK's main-looper hook: as the looper's message Printer it tells each
// observer when a dispatch starts (">>>>>") and ends ("<<<<<"). A Printer sees no Message, so b
// gets null.
package com.bytedance.apm.block;

import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

public final class g_2 implements Printer {
    private final CopyOnWriteArrayList<f> observers = new CopyOnWriteArrayList<>();

    public void addMessageObserver(f observer) {
        observers.addIfAbsent(observer);
    }

    @Override
    public void println(String line) {
        if (line == null) {
            return;
        }
        for (f observer : observers) {
            if (line.startsWith(">>>>>")) {
                observer.a(line);
            } else if (line.startsWith("<<<<<")) {
                observer.b(line, null);
            }
        }
    }
}
