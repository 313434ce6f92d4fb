// Stand-in for the crash SDK's (npth) file helper: deletes a file or a whole directory tree; writes
// text (UTF-8) to a file, appending or replacing; a null text makes an empty file.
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

    public static void writeFile(File file, String text, boolean append) throws java.io.IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file, append)) {
            if (text != null) {
                out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
    }
}
