// Stand-in for the network SDK's request body (its mime package; also imported as body.RequestBody):
// a body with a mime type and length that writes its bytes to a stream.
package mime;

import java.io.OutputStream;

public interface RequestBody {
    String mimeType();

    long length();

    void writeTo(OutputStream out);

    String fileName();

    String checksum();
}
