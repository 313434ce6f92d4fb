/*
 * Single-method callback that takes a byte array and returns an int.
 */
package wellenex;

public interface ByteArrayFunction {
   int apply(byte[] data);
}
