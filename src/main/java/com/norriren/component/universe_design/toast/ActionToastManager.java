/*
 * Keeps a shared static queue of ToastHelper entries and, at class load, creates a lazy holder for
 * ToastActivityCallbacks.
 */
package com.norriren.component.universe_design.toast;

import java.util.LinkedList;

import kotlin.LazyKt;

public final class ActionToastManager {

  public static final LinkedList<ToastHelper> toastQueue = new LinkedList<>();

  static {
    LazyKt.lazy(ToastActivityCallbacks::new);
  }

}
