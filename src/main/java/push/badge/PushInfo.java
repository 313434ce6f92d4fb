/*
 * A mutable string key and value pair, both null until set.
 */
package push.badge;

public final class PushInfo {
    public String key;
    public String value;
}
