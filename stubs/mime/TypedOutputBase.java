// Stand-in for the network SDK's base of request bodies that also tell their content encoding,
// their multipart header and whether they are sent chunked.
package mime;

public abstract class TypedOutputBase implements RequestBody {
    public String checksum;

    public abstract String contentEncoding();

    public abstract String formatHeader(String name, String value, boolean quoted);

    public abstract boolean isChunked();
}
