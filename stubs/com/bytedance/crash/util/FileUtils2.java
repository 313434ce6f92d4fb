// Stand-in for the crash SDK's (npth) file helper: deletes a file or a whole directory tree.
package com.bytedance.crash.util;

import java.io.File;

public final class FileUtils2 {
    private FileUtils2() {
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
