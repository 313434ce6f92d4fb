// Stand-in for the native-library loader: without an installed instance, callers fall back to
// System.loadLibrary; an instance loads the same way.
package com.bytedance.librarian;

public class NativeLibrarian {
    public static volatile NativeLibrarian instance;

    public void load(String name) {
        System.loadLibrary(name);
    }
}
