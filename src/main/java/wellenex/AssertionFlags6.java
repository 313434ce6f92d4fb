/*
 * Holds a static flag named assertionsOff, fixed to true at class initialisation.
 */
package wellenex;

public abstract class AssertionFlags6 {
   public static final boolean assertionsOff;

   static {
      assertionsOff = true;
   }
}
