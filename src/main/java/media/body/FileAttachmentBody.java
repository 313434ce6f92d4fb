/*
 * Request body for a file upload: it streams the file's content and reports its MIME type and
 * on-disk length. It also builds a content-disposition string from the file name and extra header
 * parameters. The header order follows HashMap iteration, which is unspecified.
 */
package media.body;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.compose.utils.ComposeHelpers;
import upload.FileContent;
import upload.RequestBody;

public final class FileAttachmentBody implements RequestBody {
    public final FileContent file;
    public final HashMap headers;

    public FileAttachmentBody(HashMap headers, FileContent file) {
        this.headers = headers;
        this.file = file;
    }

    @Override
    public String getContentDisposition() {
        // Starts with the file name and a closing quote, then each header adds ; key="value
        // followed by a closing quote.
        StringBuilder builder = new StringBuilder(this.file.file.getName());
        builder.append("\"");
        Iterator it = this.headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            ComposeHelpers.appendFourStrings(builder, "; ", (String) next.getKey(), "=\"", (String) next.getValue());
            builder.append("\"");
        }
        // Drops the last character: with no headers "a.txt\"" becomes "a.txt", and with header
        // name=f the result is a.txt"; name="f.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    @Override
    public String getContentEncoding() {
        // Returns null, so no content encoding is reported.
        return null;
    }

    @Override
    public String getMimeType() {
        return this.file.mimeType;
    }

    @Override
    public long length() {
        // Read from the file on disk at call time, so a missing file reports 0.
        return this.file.file.length();
    }

    @Override
    public void writeTo(OutputStream output) {
        this.file.writeTo(output);
    }
}
