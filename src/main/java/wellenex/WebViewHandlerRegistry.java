/*
 * Creates nine static key objects once at class load and collects them in allKeys in declaration
 * order, so allKeys[0] is firstKey and allKeys[8] is ninthKey.
 */
package wellenex;

public abstract class WebViewHandlerRegistry {
    public static final StandardKey firstKey;
    public static final StandardKey secondKey;
    public static final ProtoOneof thirdKey;
    public static final SimpleKey fourthKey;
    public static final BooleanKey fifthKey;
    public static final SimpleKey sixthKey;
    public static final SimpleKey seventhKey;
    public static final SimpleKey eighthKey;
    public static final SimpleKey ninthKey;
    public static final MenuKey[] allKeys;

    static {
        firstKey = new StandardKey();
        secondKey = new StandardKey();
        thirdKey = new ProtoOneof();
        fourthKey = new SimpleKey();
        fifthKey = new BooleanKey();
        sixthKey = new SimpleKey();
        seventhKey = new SimpleKey();
        eighthKey = new SimpleKey();
        ninthKey = new SimpleKey();
        // The array is built only after every key has been assigned, so none of its nine entries
        // is null.
        allKeys = new MenuKey[]{WebViewHandlerRegistry.firstKey, WebViewHandlerRegistry.secondKey, WebViewHandlerRegistry.thirdKey, WebViewHandlerRegistry.fourthKey, WebViewHandlerRegistry.fifthKey, WebViewHandlerRegistry.sixthKey, WebViewHandlerRegistry.seventhKey, WebViewHandlerRegistry.eighthKey, WebViewHandlerRegistry.ninthKey};
    }
}
