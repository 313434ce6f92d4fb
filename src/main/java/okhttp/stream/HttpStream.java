package okhttp.stream;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.y_2;
import okhttp3.z;

import okio.i0_2;
import okio.k0;

/** An HTTP request/response exchange. */
public interface HttpStream {
    /** Returns the connection for this stream. */
    okhttp3.internal.connection.j connection();

    /** Returns an output stream where the request body can be streamed. */
    i0_2 createRequestBody(Request request, long contentLength);

    /**
     * Headers are written before any request body is streamed.
     */
    void writeRequestHeaders(Request request) throws IOException;

    /**
     * Flushes buffered request data without ending the request; finishRequest ends it.
     */
    void flushRequest();

    void finishRequest();

    y_2 readResponseHeaders(boolean expectContinue) throws IOException;

    /** Returns a stream that reads the response body. */
    k0 openResponseBody(z response);

    /**
     * Length the response declares for its body.
     */
    long reportedContentLength(z response);

    /** Cancel this stream. */
    void cancel();
}
