// Stand-in for the network SDK's stream helper (an SDK class R8 moved to "ioutils"): reads a
// response body whole, unzipping it when it came gzip-encoded; length[0] gets the byte count.
package ioutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class EnsureHolder {
    private EnsureHolder() {
    }

    public static byte[] readStream(boolean gzip, InputStream inputStream, int[] length) throws IOException {
        InputStream in = gzip ? new GZIPInputStream(inputStream) : inputStream;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        length[0] = out.size();
        return out.toByteArray();
    }
}
