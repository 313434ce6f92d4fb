// Stand-in for an R8-merged file helper of the crash SDK (npth): copy(from, to, limit, append)
// copies at most limit bytes of a file; b(file) reads a file as UTF-8 text; h(json, file) writes json to a file.
package com.bytedance.crash.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class b {
    private b() {
    }

    public static void copy(File from, File to, int limit, boolean append) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to, append)) {
            byte[] buffer = new byte[8192];
            int left = limit;
            int n;
            while (left > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, left))) > 0) {
                out.write(buffer, 0, n);
                left -= n;
            }
        }
    }

    public static String b(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void h(org.json.JSONObject json, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
