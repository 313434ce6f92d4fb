package wellenex;

/**
 * Stand-in for the bundled WebView engine's payment amount (the engine is not shipped here): a
 * currency and a value.
 */
public class Source {
    public final String currency;
    public final String value;

    public Source(String currency, String value) {
        this.currency = currency;
        this.value = value;
    }
}
