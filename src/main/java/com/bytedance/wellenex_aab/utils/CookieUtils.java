/*
 * Reads the version number stored in the meta table of the WebView cookie database at
 * webview/Default/Cookies in the app's private storage. When that file is missing, it lists the
 * contents of a directory chosen by n and returns -1. When the database cannot be opened or
 * queried, it also returns -1 and reports the exception message. A non-null caller StringBuilder
 * ends up holding only the latest status text, because each message replaces the previous one.
 */
package com.bytedance.wellenex_aab.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class CookieUtils {
    public static int getCookieDBVersion(Context context, int n, StringBuilder sb) {
        File cookiesFile = new File(context.getDir("webview", 0).getAbsolutePath() + "/Default/Cookies");
        if (!cookiesFile.exists()) {
            File dir = resolveDirByDepth(context, n, cookiesFile);
            String e = buildFileListMessage(dir);
            setErrorMsg(sb, e);
            LogManager.e(e + " (cookie file: " + cookiesFile.getAbsolutePath() + ")");
            return -1;
        }

        int i = -1;
        Cursor query = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            // Flag 1 is SQLiteDatabase.OPEN_READONLY, so the cookie database is never written.
            sQLiteDatabase = SQLiteDatabase.openDatabase(cookiesFile.getAbsolutePath(), null, 1);
            query = sQLiteDatabase.rawQuery("SELECT value FROM meta WHERE key = 'version'", null);
            // An empty meta table or a missing version row leaves i at -1 but still returns
            // normally, with the reason placed in sb.
            if (query == null || !query.moveToFirst()) {
                setErrorMsg(sb, "Cursor == null? " + (query == null));
            } else {
                i = query.getInt(0);
                setErrorMsg(sb, "Success");
            }
        } catch (Exception e) {
            String message = e.getMessage();
            setErrorMsg(sb, message != null ? message : "Unknown error");
            LogManager.e("getCookieDBVersion failed", e);
            return -1;
        } finally {
            if (query != null) {
                query.close();
            }
            if (sQLiteDatabase != null) {
                sQLiteDatabase.close();
            }
        }
        return i;
    }

    /**
     * n selects which directory to list: 0 is the app data directory, 1 the webview directory, and
     * 2 its Default subdirectory. Any other value falls back to the cookie file's parent, or to
     * the file itself if it has no parent.
     */
    private static File resolveDirByDepth(Context context, int n, File fallback) {
        switch (n) {
            case 0:
                return context.getDataDir();
            case 1: {
                return context.getDir("webview", 0);
            }
            case 2: {
                return new File(context.getDir("webview", 0).getAbsolutePath() + "/Default");
            }
        }
        File parent = fallback.getParentFile();
        return parent != null ? parent : fallback;
    }

    /**
     * A directory holding a and b yields "File not exist [a, b]". An empty or unlistable directory
     * yields "File not exist (no files)".
     */
    private static String buildFileListMessage(File dir) {
        final StringBuilder sb = new StringBuilder("File not exist ");
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            sb.append("(directory not found)");
            return sb.toString();
        }

        final File[] listFiles = dir.listFiles();
        if (listFiles != null && listFiles.length != 0) {
            sb.append("[");
            for (int i = 0; i < listFiles.length; i++) {
                sb.append(listFiles[i].getName());
                if (i < listFiles.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            return sb.toString();
        }

        sb.append("(no files)");
        return sb.toString();
    }

    /**
     * Clears sb before writing, so sb keeps only the last message. A null sb is ignored.
     */
    private static void setErrorMsg(StringBuilder sb, String str) {
        if (sb == null) {
            return;
        }
        sb.setLength(0);
        sb.append(str);
    }
}
