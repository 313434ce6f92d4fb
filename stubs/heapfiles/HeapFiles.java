// Stand-in for the memory widget's heap-file layout (an SDK class R8 moved to the package
// "heapfiles"): under files/memorywidget, the hprof being worked on and the origin, shrink and
// upload folders; compress writes one file as the single entry of a zip.
package heapfiles;

import apm.AppHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class HeapFiles {
    private static volatile HeapFiles instance;

    public final File hprofFile;
    public final File originDir;
    public final File shrinkDir;
    public final File uploadDir;

    private HeapFiles(File root) {
        hprofFile = new File(root, "dump.hprof");
        originDir = new File(root, "origin");
        shrinkDir = new File(root, "shrink");
        uploadDir = new File(root, "upload");
    }

    public static HeapFiles getInstance() {
        if (instance == null) {
            synchronized (HeapFiles.class) {
                if (instance == null) {
                    instance = new HeapFiles(new File(AppHolder.application.getFilesDir(), "memorywidget"));
                }
            }
        }
        return instance;
    }

    /** A dump is there to work on: the hprof exists and is not empty. */
    public boolean isValid() {
        return hprofFile.exists() && hprofFile.length() > 0;
    }

    public static void compress(File source, File zipFile) throws IOException {
        File parent = zipFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry(source.getName()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.closeEntry();
        }
    }
}
