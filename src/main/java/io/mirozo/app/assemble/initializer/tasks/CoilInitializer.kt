/*
 * Builds one Coil ImageLoader with a memory cache, a disk cache in its own cache subdirectory and
 * an animated-image decoder. It installs that loader as Coil's default, then logs the resulting
 * cache sizes. Having no dependencies, it may run at any point before ApplicationInitializer.
 */
package io.mirozo.app.assemble.initializer.tasks

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import logging.Logger2

/**
 * Initializes Coil ImageLoader with custom configuration for caching and GIF support.
 */
class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {

        Logger2.info("CoilInitializer", "Initializing Coil ImageLoader with cache configuration and GIF support", null)

        val imageLoader = ImageLoader.Builder(context)
            .memoryCache {
                // 0.2 caps the memory cache at 20% of the memory Coil treats as available to the
                // app.
                MemoryCache.Builder(context)
                    .maxSizePercent(0.2)
                    .build()
            }
                
            .diskCache {
                // 0.03 caps the disk cache at 3% of the space Coil measures for this directory.
                // Renaming the directory starts from an empty cache.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache_v2"))
                    .maxSizePercent(0.03)
                    .build()
            }
            .respectCacheHeaders(true)
            // Configure GIF support
            .components {
                // ImageDecoderDecoder relies on the platform ImageDecoder, which exists from API
                // 28 (P). Older devices use GifDecoder instead.
                add(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoderDecoder.Factory()
                    } else {
                        GifDecoder.Factory()
                    }
                )
            }
            .build()

        // Set this as the default ImageLoader
        Coil.setImageLoader(imageLoader)

        // maxSize is in bytes, and dividing by 1048576 gives whole megabytes, truncated. For
        // example, 52428800 bytes logs as 50MB, and a missing cache logs as null.
        Logger2.info("CoilInitializer",
            "Coil initialized - Memory: ${imageLoader.memoryCache?.maxSize?.div(1024 * 1024)}MB, " +
            "Disk: ${imageLoader.diskCache?.maxSize?.div(1024 * 1024)}MB, GIF support enabled",
            null
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No dependencies
        return emptyList()
    }

    companion object
}
