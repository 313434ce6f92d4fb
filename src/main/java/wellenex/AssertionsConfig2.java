/*
 * Holds a single static flag that is set to true when the class is initialized.
 */
package wellenex;

public abstract class AssertionsConfig2 {
  static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }
}
