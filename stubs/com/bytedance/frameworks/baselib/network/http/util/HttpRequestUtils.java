// Stand-in for the network SDK's url helper: splits a url into its scheme and host, its path, and
// its decoded query parameters.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpRequestUtils {
    /** One key=value pair of a query string (the value may be empty). */
    public static final Pattern PARAM_PATTERN = Pattern.compile("([^&=]+)(?:=([^&]*))?");

    private HttpRequestUtils() {
    }

    /**
     * Returns (scheme://host[:port], path) and puts each query parameter into queries; a key
     * that repeats keeps its last value.
     */
    public static Pair<String, String> parseUrl(String url, Map<String, String> queries)
            throws UnsupportedEncodingException {
        URI uri = URI.create(url);
        String base = uri.getScheme() + "://" + uri.getRawAuthority();
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String query = uri.getRawQuery();
        if (query != null && queries != null) {
            Matcher matcher = PARAM_PATTERN.matcher(query);
            while (matcher.find()) {
                String value = matcher.group(2);
                queries.put(URLDecoder.decode(matcher.group(1), "UTF-8"),
                        value == null ? "" : URLDecoder.decode(value, "UTF-8"));
            }
        }
        return new Pair<>(base, path);
    }

    /** As parseUrl above, but every value of a repeated key is kept, in order. */
    public static Pair<String, String> parseUrl(String url, java.util.LinkedHashMap<String, java.util.List<String>> queries)
            throws UnsupportedEncodingException {
        Map<String, String> last = new java.util.HashMap<>();
        Pair<String, String> parts = parseUrl(url, last);
        String query = URI.create(url).getRawQuery();
        if (query != null && queries != null) {
            Matcher matcher = PARAM_PATTERN.matcher(query);
            while (matcher.find()) {
                String value = matcher.group(2);
                queries.computeIfAbsent(URLDecoder.decode(matcher.group(1), "UTF-8"), k -> new java.util.ArrayList<>())
                        .add(value == null ? "" : URLDecoder.decode(value, "UTF-8"));
            }
        }
        return parts;
    }

    /** Whether value matches pattern: equal, or for "*.x" any value ending with ".x", or for "x*" any value starting with x. */
    public static boolean isMatch(String value, String pattern) {
        if (value == null || pattern == null) {
            return false;
        }
        if (pattern.startsWith("*")) {
            return value.endsWith(pattern.substring(1));
        }
        if (pattern.endsWith("*")) {
            return value.startsWith(pattern.substring(0, pattern.length() - 1));
        }
        return value.equals(pattern);
    }
}
