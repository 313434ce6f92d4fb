// Stand-in for the network SDK's base-url holder of a retrofit instance (also imported as
// endpoint.BaseUrl): the url that relative service paths are resolved against.
package url;

public final class BaseUrl {
    public final String url;

    public BaseUrl(String url) {
        this.url = url;
    }
}
