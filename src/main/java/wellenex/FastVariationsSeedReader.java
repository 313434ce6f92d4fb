/*
 * Reads the whole safe-mode variations seed result from a content provider tied to the given
 * package and returns it as a byte array. readSeed opens a read-only file descriptor for a content
 * URI, copies the stream into memory, and closes the stream and the descriptor on each path. It
 * returns null when the provider gives no descriptor or an IOException occurs; other throwables
 * reach the caller after cleanup.
 */
package wellenex;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.chromium.base.ContextUtils;

public final class FastVariationsSeedReader
{
    public final String packageName;

    public FastVariationsSeedReader(String packageName)
    {
        this.packageName = packageName;
    }

    public final byte[] readSeed()
    {
        ParcelFileDescriptor fd = null;
        byte[] inputData = null;

        try
        {
            // The authority is derived from the package name, so readers built for different
            // packages query different providers.
            Uri uri = (new Uri.Builder()).scheme("content").authority(packageName + ".SafeModeVariationsSeedContentProvider").path("/safe-mode-seed-fetch-results").build();
            fd = ContextUtils.getApplicationContext().getContentResolver().openFileDescriptor(uri, "r", null);
            boolean hasSeed = false;
            if(fd == null) {
                String.valueOf(uri);
                Log2.log("FastVariationsSeed");
            }
            else {
                hasSeed = true;
            }

            if(hasSeed)
            {
                byte[] data;
                try
                {
                    InputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(fd);
                    try
                    {
                        // Data is copied in chunks of at most 2048 bytes until read returns -1, so
                        // a seed of any length is read in full.
                        byte[] buffer = new byte[2048];
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        while(true)
                        {
                            int read = stream.read(buffer);
                            if(read == -1)
                            {
                                break;
                            }

                            byteArrayOutputStream.write(buffer, 0, read);
                        }

                        data = byteArrayOutputStream.toByteArray();
                    }
                    catch(Throwable t)
                    {
                        try
                        {
                            stream.close();
                        }
                        catch(Throwable t2)
                        {
                        }

                        // The stream is closed quietly so that the original error, not a close
                        // failure, is the one rethrown.
                        throw t;
                    }

                    stream.close();
                }
                catch(Throwable t)
                {
                    // The descriptor is closed quietly before the error is passed on
                    try
                    {
                        fd.close();
                    }
                    catch(Throwable t2)
                    {
                    }

                    throw t;
                }

                // inputData is assigned only after both closes succeed; a failing close throws an
                // IOException that is caught below, and null is returned.
                fd.close();
                inputData = data;
            }
            else
            {
                if(fd != null)
                {
                    fd.close();
                }
            }
        }
        catch(IOException e)
        {
            String exception = e.toString();
            // An IOException from opening, reading or closing is logged and yields null.
            Log2.log("FastVariationsSeed");
        }

        return inputData;
    }
}
