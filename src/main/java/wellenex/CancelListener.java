/*
 * Single-method callback that is given a CancellationException as its argument.
 */
package wellenex;

import java.util.concurrent.CancellationException;

public interface CancelListener {
  public void onCancel(CancellationException cause);
}
