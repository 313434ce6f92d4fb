/*
 * Implements NetworkClient's GET and POST with HttpURLConnection, all three overrides funnelling
 * into the static request method, which returns the response body as a string. request checks the
 * URL, sets timeouts and headers, writes an optional body and insists on HTTP 200 before reading.
 * The body is read through EnsureHolder.readStream with optional gzip, XORed with a repeating
 * four-byte mask when the content type asks for it, and decoded with the response charset. The
 * overrides turn failures into CommonHttpException, carrying the HTTP status for non-200 replies
 * and 0 for anything else.
 */
package network2;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.framwork.core.sdkmonitor.HttpResponseException;
import com.bytedance.frameworks.baselib.network.http.parser.MimeType;
import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;

import ioutils.EnsureHolder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pushutils.ProcessUtils2;

public final class HttpNetworkClient extends NetworkClient {
    /**
     * Returns the decoded body, or null when no stream or no usable bytes come back; throws
     * HttpResponseException for any status other than 200 and rethrows other failures after
     * disconnecting.
     */
    public static String request(String url, byte[] body, Map<String, String> headers, String method, boolean doOutput)
            throws HttpResponseException, IOException {
        HttpURLConnection connection = null;
        try {
            // The URL goes through ProcessUtils2.checkUrl with a fresh empty map before any
            // connection is opened.
            ProcessUtils2.checkUrl(url, new HashMap());
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Connecting and each read are limited to 15000 ms.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // gzip is requested explicitly, so the body may arrive compressed; the
            // Content-Encoding check below decides whether readStream decompresses.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Entries with an empty key or value are skipped; because caller headers are
                    // set after Accept-Encoding, a caller entry with that key replaces it.
                    if (!entry.getKey().isEmpty() && !entry.getValue().isEmpty()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            if (doOutput) {
                connection.setDoOutput(true);
            } else {
                connection.setDoOutput(false);
            }
            // The body is written only when non-empty, and the stream is closed before
            // getResponseCode so the request is complete when the status is read.
            if (body != null && body.length > 0) {
                DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
                dataOutputStream.write(body);
                dataOutputStream.flush();
                dataOutputStream.close();
            }
            int responseCode = connection.getResponseCode();
            // Any non-200 status, including other 2xx codes such as 204, aborts with the code and
            // message; the outer catch disconnects.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new HttpResponseException(responseCode, connection.getResponseMessage());
            }
            InputStream inputStream = connection.getInputStream();
            boolean gzip = "gzip".equals(connection.getHeaderField("Content-Encoding"));
            String contentType = connection.getHeaderField("Content-Type");
            // An octet-stream body with an "ssmix=" parameter is XOR-masked
            boolean masked;
            if (contentType != null) {
                int index = contentType.indexOf("application/octet-stream");
                if (index >= 0) {
                    // The search for "ssmix=" starts just past the 24 characters of
                    // "application/octet-stream", so "application/octet-stream; ssmix=1" sets
                    // masked while "text/plain; ssmix=1" does not.
                    index = contentType.indexOf("ssmix=", index + 24);
                }
                masked = index > 0;
            } else {
                masked = false;
            }
            Pair<String, String> pair;
            if (contentType == null) {
                pair = null;
            } else {
                String baseType = null;
                String charsetParameter;
                try {
                    // Parsing failures are swallowed, so a malformed Content-Type only loses the
                    // charset, which then falls back to UTF-8.
                    MimeType mimeType = new MimeType(contentType);
                    baseType = mimeType.getBaseType();
                    charsetParameter = mimeType.getParameter("charset");
                } catch (Throwable e) {
                    e.printStackTrace();
                    charsetParameter = null;
                }
                pair = new Pair<>(baseType, charsetParameter);
            }
            // Example: "text/html; charset=ISO-8859-1" decodes as ISO-8859-1, while
            // "application/json", an unsupported charset or a missing Content-Type all end up as
            // UTF-8.
            String charset = (pair == null || pair.second == null || !Charset.isSupported(pair.second)) ? null : pair.second;
            if (charset == null) {
                charset = "UTF-8";
            }
            // One-element array through which readStream reports a count; the code below treats
            // length[0] as the number of valid bytes at the start of data.
            int[] length = new int[1];
            byte[] data;
            if (inputStream != null) {
                try {
                    data = EnsureHolder.readStream(gzip, inputStream, length);
                } catch (Exception e) {
                    try {
                        connection.disconnect();
                    } catch (Throwable ignored) {
                    }
                    throw e;
                }
                if (data == null || length[0] <= 0) {
                    data = null;
                }
            } else {
                data = null;
            }
            // A missing array, a non-positive count or a count larger than the array all yield
            // null instead of an exception, after the connection is closed.
            if (data == null || length[0] <= 0 || length[0] > data.length) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
                return null;
            }
            if (masked && length[0] > 0) {
                byte[] mask = {0, 0, 0, 0};
                // Each valid byte is XORed with the mask entry at its position modulo 4; for
                // example byte 5 uses mask[1] and byte 8 uses mask[0].
                for (int i = 0; i < length[0]; i++) {
                    data[i] = (byte) (data[i] ^ mask[i % 4]);
                }
            }
            // Only the first length[0] bytes are decoded, so any spare capacity at the end of data
            // is ignored.
            String result = new String(data, 0, length[0], charset);
            try {
                connection.disconnect();
            } catch (Exception ignored) {
            }
            return result;
        } catch (Throwable e) {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
            throw e;
        }
    }

    /**
     * GET sends no body with output disabled, and a URL made only of digits returns null without
     * any request; HttpResponseException becomes CommonHttpException with its status code,
     * anything else gets status 0.
     */
    @Override // com.bytedance.common.utility.NetworkClient
    public final String get(String url, Map<String, String> map, NetworkClient.ReqContext reqContext) throws CommonHttpException {
        try {
            if (!TextUtils.isDigitsOnly(url)) {
                return request(url, null, map, "GET", false);
            }
            return null;
        } catch (Throwable e) {
            if (e instanceof HttpResponseException) {
                throw new CommonHttpException(((HttpResponseException) e).getStatusCode(), e.getMessage());
            }
            throw new CommonHttpException(0, e.getMessage());
        }
    }

    /**
     * Joins the pairs as name=value with & between them, URL-encoding only the values in UTF-8;
     * for example [(a, "x y"), (b, "1")] gives "a=x+y&b=1", with names appended as they are.
     */
    @Override // com.bytedance.common.utility.NetworkClient
    public final String post(String url, List<Pair<String, String>> list, Map<String, String> map, NetworkClient.ReqContext reqContext) throws CommonHttpException {
        try {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < list.size(); i++) {
                Pair<String, String> pair = list.get(i);
                sb.append(pair.first + "=" + URLEncoder.encode(pair.second, "UTF-8"));
                if (i < list.size() - 1) {
                    sb.append("&");
                }
            }
            byte[] bytes = sb.toString().getBytes("UTF-8");
            // A copy of the caller's headers, or an empty map, is passed on, so the caller's own
            // map is never handed onward.
            HashMap newHeaders = map != null ? new HashMap(map) : new HashMap();
            // Sets the flag on the caller's ReqContext before delegating, so the context object is
            // changed as a side effect of this call.
            reqContext.addCommonParams = true;
            return post(url, bytes, newHeaders, reqContext);
        } catch (Exception e) {
            // A CommonHttpException from the byte overload passes through unchanged; other
            // exceptions, such as an encoding failure, become status 0.
            e.printStackTrace();
            if (e instanceof CommonHttpException) {
                throw (CommonHttpException) e;
            }
            throw new CommonHttpException(0, e.getMessage());
        }
    }

    /**
     * POST always enables output and maps failures the same way as get: the HTTP status for
     * non-200 replies, 0 otherwise.
     */
    @Override // com.bytedance.common.utility.NetworkClient
    public final String post(String url, byte[] body, Map<String, String> map, NetworkClient.ReqContext reqContext) throws CommonHttpException {
        try {
            return request(url, body, map, "POST", true);
        } catch (Throwable e) {
            if (e instanceof HttpResponseException) {
                throw new CommonHttpException(((HttpResponseException) e).getStatusCode(), e.getMessage());
            }
            throw new CommonHttpException(0, e.getMessage());
        }
    }
}
