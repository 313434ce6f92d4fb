// Stand-in for the network library's response-body helper (an SDK class R8 moved to the package
// "response"): reads a whole body (gunzipped when asked), and keeps the last text body fetched.
package response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

public final class ResponseBodies {
    public static volatile byte[] lastBody;

    private ResponseBodies() {
    }

    /** Text, JSON and XML bodies are kept; others are not. */
    public static boolean shouldCache(String contentType) {
        if (contentType == null) {
            return false;
        }
        String type = contentType.toLowerCase(java.util.Locale.ROOT);
        return type.startsWith("text/") || type.contains("json") || type.contains("xml");
    }

    /**
     * Reads in to its end (at most maxLength bytes when maxLength > 0) and stores the count read in
     * outLength[0]; the array may be longer than that. listener: none is used here.
     */
    public static byte[] readBody(boolean gzip, int maxLength, InputStream in, int[] outLength, Object listener)
            throws IOException {
        InputStream source = gzip ? new GZIPInputStream(in) : in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = source.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                if (maxLength > 0 && out.size() >= maxLength) {
                    break;
                }
            }
        } finally {
            source.close();
        }
        byte[] data = out.toByteArray();
        int length = maxLength > 0 ? Math.min(maxLength, data.length) : data.length;
        outLength[0] = length;
        return data;
    }

    public static void cache(int length, byte[] data) {
        lastBody = Arrays.copyOf(data, length);
    }
}
