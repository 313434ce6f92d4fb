/*
 * Returns a new seven-element array holding 1 through 7, whatever its arguments.
 */
package wellenex;

public abstract class IntSequenceProvider {
   public static int[] createSequence(SequenceSource source, int count) {
      return new int[]{1, 2, 3, 4, 5, 6, 7};
   }
}
