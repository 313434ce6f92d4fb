/*
 * Immutable holder for a single name string.
 */
package wellenex;

public final class NameHolder {
	public final String name;

	public NameHolder(String name) {
		this.name = name;
	}
}
