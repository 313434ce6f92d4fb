package app.cache.keys;

import coil.request.l_2;

import java.io.File;

public final class FileKeyer implements Keyer {
    public final boolean includeLastModifiedAt;

    @Override
    public final String key(Object obj, l_2 request) {
        File file = (File) obj;

        // With the flag set, a key looks like "/a/b.png:123", so editing the file changes it. A
        // missing file yields ":0".
        if (this.includeLastModifiedAt) {
            return file.getPath() + ':' + file.lastModified();
        }

        return file.getPath();
    }

    public FileKeyer(boolean includeLastModifiedAt) {
        this.includeLastModifiedAt = includeLastModifiedAt;
    }
}
