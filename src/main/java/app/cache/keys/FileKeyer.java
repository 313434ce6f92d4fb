/*
 * Builds a cache key string for a file from its path, optionally extended with its last-modified
 * time so that a changed file gets a new key.
 */
package app.cache.keys;

import coil.request.Options;

import java.io.File;

public final class FileKeyer implements Keyer<File> {
    public final boolean includeLastModifiedAt;

    @Override
    public final String key(File file, Options request) {

        if (this.includeLastModifiedAt) {
            // Example: path /a/b.png modified at 1000 gives "/a/b.png:1000"; a missing file
            // reports 0, giving "/a/b.png:0".
            return file.getPath() + ':' + file.lastModified();
        }

        return file.getPath();
    }

    public FileKeyer(boolean includeLastModifiedAt) {
        this.includeLastModifiedAt = includeLastModifiedAt;
    }
}
