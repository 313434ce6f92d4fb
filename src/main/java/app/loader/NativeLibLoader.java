/*
 * Loads the native library once per process. It first tries the system library path, and if that
 * throws UnsatisfiedLinkError, it copies the ABI-matching entry out of the app's APK into a
 * files-directory subfolder and loads it by absolute path. loadLibrary drives the flow and calls
 * extractLibrary, which uses ReflectHelper to invoke a platform method that sets file permissions.
 * The static loadedLibraries list records success, so later calls return true at once. The method
 * is synchronized, so a second caller waits and then finds the name already recorded.
 */
package app.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.bytes.ByteUtils;

public abstract class NativeLibLoader {
    private static final String LIBRARY_NAME = "monitorcollector-lib";
    /**
     * Receives the library name after each successful load; the contains() check at the top of
     * loadLibrary uses it to skip repeat loads.
     */
    public static final ArrayList loadedLibraries = new ArrayList();

    public static synchronized boolean loadLibrary(Context context) {
        boolean loaded;
        File libDir;
        File file = null;
        // Starts true and is cleared only when the first load attempt fails with something other
        // than UnsatisfiedLinkError; fallback failures return false directly instead.
        loaded = true;
        if (loadedLibraries.contains(LIBRARY_NAME)) {
            return true;
        }
        try {
            System.loadLibrary(LIBRARY_NAME);
            loadedLibraries.add(LIBRARY_NAME);
        } catch (UnsatisfiedLinkError e) {
            // Fall back to extracting the library from the APK into the files directory.
            String fileName = System.mapLibraryName(LIBRARY_NAME);
            // Without a context or files directory there is nowhere to extract to, so libDir stays
            // null and the method returns false just below.
            if (context == null || context.getFilesDir() == null) {
                libDir = null;
            } else {
                libDir = new File(context.getFilesDir(), "libso");
                if (!libDir.exists()) {
                    new File(libDir.getAbsolutePath()).mkdirs();
                }
            }
            if (libDir != null) {
                file = new File(libDir, fileName);
            }
            if (file == null) {
                return false;
            }
            // Removes any earlier copy so that extractLibrary writes a fresh file rather than
            // leaving an older one in place.
            if (file.exists()) {
                file.delete();
            }
            // A null result means the copy succeeded; any other value is error text, which is
            // logged next to the original link error's message.
            String errorMessage = extractLibrary(context, file);
            if (errorMessage == null) {
                try {
                    // Loading by absolute path avoids the system library search that just failed;
                    // on success the name is recorded just as on the first path.
                    System.load(file.getAbsolutePath());
                    loadedLibraries.add(LIBRARY_NAME);
                } catch (Throwable loadError) {
                    return false;
                }
            } else {
                Log.e("loadLibrary", e.getMessage() + "[" + errorMessage + "]");
                return false;
            }
        } catch (Throwable e) {
            loaded = false;
        }
        return loaded;
    }

    // Copies the library for the device ABI out of the APK; returns null on success, else an error message.
    public static String extractLibrary(Context context, File file) {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        ZipFile zipFile = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // sourceDir is the APK path, opened read-only as a zip so its lib/ entries can be
            // read.
            zipFile = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
            String abi = Build.CPU_ABI;
            // Entries are looked up as lib/<ABI>/<mapped name>, where mapLibraryName adds the
            // platform's prefix and suffix to the bare name.
            ZipEntry entry = zipFile.getEntry("lib/" + abi + "/" + System.mapLibraryName(LIBRARY_NAME));
            if (entry == null) {
                // When the exact ABI folder is missing, retries with the ABI name cut before the
                // first character with code 45, but only if that character is past index 0;
                // otherwise the full name is tried again, and a second miss returns an error
                // naming the path.
                int indexOf = abi.indexOf(45);
                String entryPath = "lib/" + abi.substring(0, indexOf > 0 ? indexOf : abi.length()) + "/" + System.mapLibraryName(LIBRARY_NAME);
                entry = zipFile.getEntry(entryPath);
                if (entry == null) {
                    return "Library entry not found:" + entryPath;
                }
            }
            file.createNewFile();
            inputStream = zipFile.getInputStream(entry);
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns 0 or -1.
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // FileUtils.setPermissions(path, 0755, -1, -1)
            Object[] args = {file.getAbsolutePath(), 493, -1, -1};
            // Setting permissions is best effort: any reflection or invocation failure is
            // swallowed, and the copy still counts as success.
            try {
                Class<?> fileUtilsClass = Class.forName("android.os.FileUtils");
                // Argument classes come from the boxed values, so the ints appear as Integer;
                // ReflectHelper's primitive table lets them match int parameters.
                Class[] argTypes = new Class[4];
                for (int i2 = 0; i2 < 4; i2++) {
                    Object arg = args[i2];
                    argTypes[i2] = arg == null ? null : arg.getClass();
                }
                ReflectHelper.findMethod(fileUtilsClass, argTypes).invoke(null, args);
            } catch (Exception ignored) {
            }
            return null;
        } catch (Throwable th) {
            return th.getMessage();
        } finally {
            ByteUtils.closeQuietly(fileOutputStream);
            ByteUtils.closeQuietly(inputStream);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
