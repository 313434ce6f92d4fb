/*
 * Declares an empty abstract type that serves as ActionToastManager's queue element type.
 */
package com.norriren.component.universe_design.toast;

public abstract class ToastHelper {

}
