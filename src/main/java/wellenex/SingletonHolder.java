/*
 * Holds one shared, mutable static instance; nothing here creates or sets it.
 */
package wellenex;

public final class SingletonHolder {
    public static SingletonHolder instance;
}
