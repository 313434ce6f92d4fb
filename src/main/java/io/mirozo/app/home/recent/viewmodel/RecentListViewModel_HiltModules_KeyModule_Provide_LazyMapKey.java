/*
 * Holds the RecentListViewModel qualified class name as the string key for KeyModule's lazy
 * class-keyed binding.
 */
package io.mirozo.app.home.recent.viewmodel;

public final class RecentListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static RecentListViewModel keepFieldType;

    public static String lazyClassKeyName = "io.mirozo.app.home.recent.viewmodel.RecentListViewModel";
}
