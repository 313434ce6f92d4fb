/*
 * Helpers for putting picked images into the app cache. getDisplayName asks the content provider
 * for a Uri's _display_name column and falls back to a timestamped name, so a name is always
 * returned. copyImagesToCache runs the copy work in ImageCacheUtils$copyImagesToCache$2 on the IO
 * dispatcher and suspends the caller until it finishes.
 */
package io.mirozo.app.photopicker.image;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;

import kotlin.text.r_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import logging.Logger2;

public final class ImageCacheUtils {

    public static final String getDisplayName(Context context, Uri uri) {
        String str;
        try {
            // Full-projection query with no selection; a null cursor is treated as having no name.
            Cursor query = context.getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                Cursor cursor = query;
                try {
                    Cursor cursor2 = cursor;
                    int columnIndex = cursor2.getColumnIndex("_display_name");
                    // A missing column gives index -1 and an empty cursor fails moveToFirst;
                    // either case leaves str null.
                    str = (columnIndex >= 0 && cursor2.moveToFirst()) ? cursor2.getString(columnIndex) : null;
                } catch (Throwable th) {
                    // Close the cursor, then rethrow the original failure
                    com.bytedance.apm.launch.evil.a_2.f(cursor, th);
                    throw th;
                }
                // Closed here only on the success path, because the catch above closes it on the
                // failure path.
                cursor.close();
            } else {
                str = null;
            }
        } catch (SecurityException e) {
            Logger2.i("ImageCacheUtils", "Failed to get original filename due to permission issue, will use timestamp", e);
            str = null;
        } catch (Exception e2) {
            Logger2.i("ImageCacheUtils", "Failed to get original filename", e2);
            str = null;
        }
        // Fall back to a timestamp name; make sure the name has an extension
        if (str == null || r_2.i0(str)) {
            StringBuilder sb = new StringBuilder();
            sb.append("IMG_");
            // The name is IMG_, then date, time and milliseconds in the device's default locale,
            // then .jpg. Two calls in the same millisecond produce the same name.
            str = sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date())).append(".jpg").toString();
        } else if (!r_2.U(str, ".", false)) {
            str = str.concat(".jpg");
        }
        return str;
    }

    public static Object copyImagesToCache(List list, Context context, Continuation continuation) {
        // Returns the withContext result, which may be the coroutine suspension marker, with the
        // value delivered later through the continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new ImageCacheUtils$copyImagesToCache$2(list, context, null), continuation);
    }
}
