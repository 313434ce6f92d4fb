/*
 * Singleton holding one static, insertion-ordered map whose raw type accepts any keys and values.
 */
package com.bytedance.lark.nortavan_android;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class DorlaDorCache {
    public static final DorlaDorCache INSTANCE = new DorlaDorCache();
    public static final LinkedHashMap cache;

    static {
        new AtomicLong(100L);
        cache = new LinkedHashMap<>();
    }
}
