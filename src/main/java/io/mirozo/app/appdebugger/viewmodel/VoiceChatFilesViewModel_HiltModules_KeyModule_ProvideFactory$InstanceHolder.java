/*
 * Holds one shared VoiceChatFilesViewModelKeyFactory, created only when the JVM first initializes
 * this holder class.
 */
package io.mirozo.app.appdebugger.viewmodel;

final class VoiceChatFilesViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final VoiceChatFilesViewModelKeyFactory INSTANCE = new VoiceChatFilesViewModelKeyFactory();

    private VoiceChatFilesViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder()
    {
    }
}
