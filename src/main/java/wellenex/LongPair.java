/*
 * Immutable holder for two long values fixed in the constructor.
 */
package wellenex;

public final class LongPair {
   public final long first;
   public final long second;

   public LongPair(long first, long second) {
      this.first = first;
      this.second = second;
   }
}
