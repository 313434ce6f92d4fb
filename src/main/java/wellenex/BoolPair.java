/*
 * Immutable holder for two boolean values fixed in the constructor.
 */
package wellenex;

public final class BoolPair {
   public final boolean first;
   public final boolean second;

   public BoolPair(boolean first, boolean second) {
      this.first = first;
      this.second = second;
   }
}
