// Stand-in for the network SDK's response body: its mime type and a stream of its bytes.
package mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    InputStream inputStream() throws IOException;
}
