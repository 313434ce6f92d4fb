/*
 * Holds a main-looper Handler created when the class loads, and converts strings to UTF-8 bytes,
 * returning null for null or empty input.
 */
package thread;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

public abstract class ThreadUtils2
{
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static byte[] getBytes(String source) {
        try {
            return source == null || source.isEmpty() ? null : source.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset.
            return source.getBytes();
        }
    }
}
