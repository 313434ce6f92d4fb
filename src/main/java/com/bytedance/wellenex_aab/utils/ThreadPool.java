/*
 * Lazily created singleton that hands out one started HandlerThread-backed Handler per name, so
 * work posted under the same name runs serially on one background thread. Threads are kept in a
 * list and are not stopped by this class.
 */
package com.bytedance.wellenex_aab.utils;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadPool {
    private static ThreadPool sInstance;
    private Map<String, Handler> handlerMap = new HashMap<>();
    private List<HandlerThread> handlerThreadList = new ArrayList<>();

    public static ThreadPool getInstance() {
       if (sInstance == null) {
           synchronized (ThreadPool.class) {
               if (sInstance == null) {
                   sInstance = new ThreadPool();
               }
           }
       }
       return sInstance;
    }

    public Handler getHandler(String name) {
        // Locking on the map makes the check, creation and insertion one step, so concurrent calls
        // with the same name such as "io" get the same Handler and one thread.
        synchronized (handlerMap) {
            if (!handlerMap.containsKey(name)) {
                HandlerThread temp = new HandlerThread(name);
                temp.start();
                // getLooper waits until the just-started thread has prepared its looper, so the
                // Handler is bound to that thread.
                Handler tempHandler = new Handler(temp.getLooper());
                handlerMap.put(name, tempHandler);
                handlerThreadList.add(temp);
                return tempHandler;
            }
            return handlerMap.get(name);
        }
    }
}
