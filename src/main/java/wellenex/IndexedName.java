/*
 * Pairs a mutable name with a mutable index whose initial value is -1.
 */
package wellenex;

public final class IndexedName {
    public String name;
    public int index = -1;
}
