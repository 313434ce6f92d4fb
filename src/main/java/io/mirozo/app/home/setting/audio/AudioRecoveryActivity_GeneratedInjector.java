/*
 * Declares the method a Dagger component implements to inject an AudioRecoveryActivity.
 */
package io.mirozo.app.home.setting.audio;

public interface AudioRecoveryActivity_GeneratedInjector {
    void injectAudioRecoveryActivity(AudioRecoveryActivity activity);
}
