/*
 * Holds one string and prints it between angle brackets, so "x" prints as "<x>".
 */
package wellenex;


public final class AngleWrapper {
    public final String value;

    public AngleWrapper(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return "<" + this.value + ">";
    }
}
