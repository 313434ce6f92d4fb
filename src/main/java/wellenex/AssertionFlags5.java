/*
 * Holds one constant flag, $assertionsOff, which the static initializer sets to true.
 */
package wellenex;

public abstract class AssertionFlags5 {
   public static final boolean $assertionsOff;

   static {
      $assertionsOff = true;
   }
}
