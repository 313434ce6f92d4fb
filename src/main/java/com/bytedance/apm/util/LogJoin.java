package com.bytedance.apm.util;

import logging.Logger2;

/**
 * String-joining log helpers shared by the app's classes: each joins its parts and writes one
 * line to Logger2 under the given tag.
 */
public final class LogJoin {
    private LogJoin() {
    }

    /** Error line: prefix + value, with the throwable. */
    public static void error(String prefix, Object value, String tag, Throwable throwable) {
        Logger2.error(tag, prefix + value, throwable);
    }

    /** Info line: the builder's text + value. */
    public static void info(StringBuilder builder, Object value, String tag, Throwable throwable) {
        builder.append(value);
        Logger2.info(tag, builder.toString(), throwable);
    }

    public static String join(String part1, Object value1, String part2, Object value2) {
        return part1 + value1 + part2 + value2;
    }
}
