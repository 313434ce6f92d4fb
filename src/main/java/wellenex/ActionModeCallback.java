package wellenex;

import android.view.ActionMode;

/**
 * Callback to be used with the floating action mode.
 */
public abstract class ActionModeCallback extends ActionMode.Callback2 {
  /**
   * Subclasses prepare the given selection menu, and receive the updatePaste flag.
   */
  public abstract boolean prepare(SelectionMenu menu, boolean updatePaste);

}
