/*
 * Holds a Handler bound to the main looper, created at class load, so work posted to it runs on
 * the main thread.
 */
package com.bytedance.apm.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public abstract class MainHandlerHolder {
   public static volatile Handler mainHandler;

   static {
       new HashSet<>();
       mainHandler = new Handler(Looper.getMainLooper());
   }
}
