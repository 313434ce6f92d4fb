/*
 * Final class with no members; its instances carry no state.
 */
package wellenex;

public final class EmptyHolder {
}
