/*
 * Provides helpers for the app's files directory and bundled assets: copying an asset into a file,
 * deleting or creating a file, reading an asset as text, and listing root assets prefixed "tt_".
 * Failures are logged through LogManager and reported by a return value or default rather than
 * thrown. isFileExistOrCreate and getTTAssetFileList take their Context from the TTWebContext
 * singleton, so it must hold a context before they are called.
 */
package com.bytedance.wellenex_aab.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.wellenex_aab.TTWebContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * Truncates any existing file of the same name. The method returns true once the copy loop
     * completes, even if closing a stream then fails, since that error is only logged.
     */
    public static boolean copyAssetsToFileDir(Context context, String relativePath, String fileName) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(relativePath);
            outputStream = new FileOutputStream(new File(context.getFilesDir(), fileName));
            byte[] buff = new byte[1024];
            int read = 0;
            // read returns -1 at end of stream, which ends the loop. Each chunk of up to 1024
            // bytes is written with its actual length.
            while ((read = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, read);
            }
        } catch (IOException e) {
            LogManager.e("[Files] copyAssetsToFileDir ", e);
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e2) {
                LogManager.e("[Files] copyAssetsToFileDir ", e2);
            }
        }
        return true;
    }

    public static void deleteFileInFileDir(Context context, String fileName) {
        File f = new File(context.getFilesDir(), fileName);
        if (f.exists()) {
            LogManager.i("[File] delete " + f.getAbsolutePath());
            f.delete();
        }
    }

    /**
     * Returns true when the file already exists, and false when it was missing and creation was
     * attempted. The path is resolved relative to the files directory.
     */
    public static boolean isFileExistOrCreate(String filePath) {
        File f = null;
        try {
            f = new File(TTWebContext.getInstance().getContext().getFilesDir(), filePath);
            if (!f.exists()) {
                LogManager.i("[File] create file " + filePath);
                f.createNewFile();
                return false;
            }
        } catch (IOException e) {
            LogManager.e("[File] Call isFileExistOrCreate failed ", e);
        }
        return true;
    }

    /**
     * Any failure, including a missing asset or a decoding error, returns defaultValue instead.
     */
    public static String getStringFromAsset(Context context, String fileName, String defaultValue) {
        AssetManager asset = context.getAssets();
        InputStream stream = null;
        try {
            stream = asset.open(fileName);
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
            // readLine drops line terminators and lines are joined with no separator, so an asset
            // containing "a", newline, "b" comes back as "ab".
            for(String line = reader.readLine(); line != null;line = reader.readLine()) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            LogManager.e("[Files] getStringFromAsset", e);
            return defaultValue;
        }
    }

    /**
     * Lists only the root of the assets folder. Assets tt_a and tt_b produce "{tt_a,tt_b,}" with a
     * trailing comma, while no matches or a listing error produce "{}".
     */
    public static String getTTAssetFileList() {
        Context context = TTWebContext.getInstance().getContext();
        AssetManager assets = context.getAssets();
        String r = "{";
        try {
            String[] files = assets.list("");
            if (files != null) {
                for (String file : files) {
                    if (file.startsWith("tt_")) {
                        r += (file + ",");
                    }
                }
            }
        } catch (IOException e) {
            LogManager.e("[File] getAssetFileList failed ", e);
        }
        return r + "}";
    }
}
