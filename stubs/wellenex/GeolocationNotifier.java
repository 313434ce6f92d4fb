package wellenex;

/**
 * Stand-in for the bundled WebView engine's receiver of a geolocation permission result (the
 * engine is not shipped here).
 */
public interface GeolocationNotifier {
    void onResult(boolean allowed);
}
