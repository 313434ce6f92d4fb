// Stand-in for the crash SDK's (npth) alog source (an SDK class R8 moved to the package
// "storage"): the folder the alog files are written to and the finder that picks the ones a crash
// check uploads.
package storage;

import java.io.File;

public final class ScanSource {
    public final File directory;
    public final Object finder;

    public ScanSource(File directory, Object finder) {
        this.directory = directory;
        this.finder = finder;
    }
}
