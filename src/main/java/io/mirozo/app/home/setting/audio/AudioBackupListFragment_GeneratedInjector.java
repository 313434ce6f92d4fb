/*
 * Declares the method a Dagger component implements to inject an AudioBackupListFragment.
 */
package io.mirozo.app.home.setting.audio;

public interface AudioBackupListFragment_GeneratedInjector {
    void injectAudioBackupListFragment(AudioBackupListFragment fragment);
}
