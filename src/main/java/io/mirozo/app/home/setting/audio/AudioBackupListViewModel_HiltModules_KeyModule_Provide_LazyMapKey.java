/*
 * Records the fully qualified class name, as a string, that keys the KeyModule map entry.
 */
package io.mirozo.app.home.setting.audio;

public final class AudioBackupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "io.mirozo.app.home.setting.audio.AudioBackupListViewModel";
    static AudioBackupListViewModel keepFieldType;
}
