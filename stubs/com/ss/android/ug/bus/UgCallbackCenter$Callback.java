// Stand-in for the UG service bus's event callback type (the name its callers import); the app
// only implements and registers it.
package com.ss.android.ug.bus;

public interface UgCallbackCenter$Callback<T> {
}
