// Stand-in for the network SDK's retrofit header: one name and value pair of a request or
// response (also named client.Header2 and e8.Header2 / e8.b by other files).
package request;

public final class Header2 {
    public final String name;
    public final String value;

    public Header2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
