/*
 * Declares the method a Dagger component implements to inject an AudioRecoveryFragment.
 */
package io.mirozo.app.home.setting.audio;

public interface AudioRecoveryFragment_GeneratedInjector {
    void injectAudioRecoveryFragment(AudioRecoveryFragment fragment);
}
