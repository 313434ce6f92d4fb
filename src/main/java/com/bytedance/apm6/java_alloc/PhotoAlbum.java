/*
 * Exposes one shared ActiveStreamBuilder, created at class load.
 */
package com.bytedance.apm6.java_alloc;

import stream.ActiveStreamBuilder;

public abstract class PhotoAlbum {

    public static final ActiveStreamBuilder allocator = new ActiveStreamBuilder();

}
