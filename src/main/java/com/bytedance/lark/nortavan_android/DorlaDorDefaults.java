/*
 * Empty final class with no members.
 */
package com.bytedance.lark.nortavan_android;

public final class DorlaDorDefaults {
}
