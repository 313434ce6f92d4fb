/*
 * A registry of safe-mode actions, built once when the class is initialized.
 */
package wellenex;

import org.chromium.android_webview.safe_browsing.AwSafeBrowsingSafeModeAction;

public abstract class SafeModeActions {
  /**
   * The array reference is final, but its elements can still be replaced by any code.
   */
  public static final SafeModeAction[] actions = new SafeModeAction[]{
      new ConfigSafeModeAction(),
      new ComponentSafeModeAction(),
      new SafeModeNoopStrategy(),
      new DataSafeModeAction(),
      new AwSafeBrowsingSafeModeAction(),
      new CacheSafeModeAction(),
      new DisableSupervisionChecksFeature(),
      new ExperimentSafeModeAction()};
}
