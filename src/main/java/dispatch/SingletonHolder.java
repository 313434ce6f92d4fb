/*
 * Holds one eagerly created instance of a class with no state.
 */
package dispatch;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
