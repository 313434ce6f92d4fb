/*
 * Declares no methods; implementing it only tags a type.
 */
package wellenex;

public interface Marker2 {}
