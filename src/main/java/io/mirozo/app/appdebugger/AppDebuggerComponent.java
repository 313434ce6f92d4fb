/*
 * Declares the injection method that Hilt_AppDebuggerActivity calls to fill an
 * AppDebuggerActivity's fields.
 */
package io.mirozo.app.appdebugger;

public interface AppDebuggerComponent {
  void injectAppDebuggerActivity(AppDebuggerActivity activity);
}
