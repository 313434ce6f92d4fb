// Stand-in for the network SDK's mime helper: the charset named in a content type.
package mime;

import java.util.Locale;

public final class MimeUtil {
    private MimeUtil() {
    }

    // "text/plain; charset=ISO-8859-1" gives "ISO-8859-1"; without a charset parameter, "UTF-8".
    public static String parseCharset(String mimeType) {
        for (String part : mimeType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                return p.substring(8).replace("\"", "").trim();
            }
        }
        return "UTF-8";
    }
}
